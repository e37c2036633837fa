package app.player;

/**
 * Stand-in for the hosted-video player SDK's script executor (the hosted-video player's SDK, which
 * no registry serves; the app's copy of it lacks this class): runs a script in the player's page.
 */
public interface ScriptExecutor {
    void execute(String script);
}
