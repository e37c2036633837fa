package app.player;

/**
 * Stand-in for the hosted-video player SDK's analytics of the player (the hosted-video player's
 * SDK, which no registry serves; the app's copy of it lacks this class); it sends nothing.
 */
public class Analytics {

    public PlayerListener listener;
}
