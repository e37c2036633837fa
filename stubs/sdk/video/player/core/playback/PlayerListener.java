package video.player.core.playback;

/**
 * Stand-in for the hosted-video player SDK's playback listener (the SDK is served by no registry):
 * hears that the system bars showed while the player was full screen.
 */
public interface PlayerListener {
    void onSystemUiShown();
}
