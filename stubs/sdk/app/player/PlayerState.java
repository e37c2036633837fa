package app.player;

/**
 * Stand-in for the hosted-video player SDK's playback states (the hosted-video player's SDK, which
 * no registry serves; the app's copy of it lacks this class).
 */
public enum PlayerState {
    IDLE, BUFFERING, PLAYING, PAUSED, COMPLETE
}
