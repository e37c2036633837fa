package app.player;

import app.video.core.setup.scripts.ScriptResource;

/**
 * Stand-in for the hosted-video player SDK's queued script (the hosted-video player's SDK, which no
 * registry serves; the app's copy of it lacks this class): a script held back until the player's
 * page is ready.
 */
public class PendingScript {

    public final String script;
    public final boolean force;
    public final ScriptResource[] resources;

    public PendingScript(String script, boolean force, ScriptResource[] resources) {
        this.script = script;
        this.force = force;
        this.resources = resources;
    }
}
