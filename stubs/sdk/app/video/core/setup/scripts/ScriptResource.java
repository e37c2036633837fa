package app.video.core.setup.scripts;

/**
 * Stand-in for the hosted-video player SDK's script resource (the hosted-video player's SDK, which
 * no registry serves): a script the player's page runs before the set-up.
 */
public class ScriptResource {

    public final String script;

    public ScriptResource(String script) {
        this.script = script;
    }
}
