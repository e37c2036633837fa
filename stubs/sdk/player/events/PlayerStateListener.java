package player.events;

/**
 * Stand-in for the hosted-video player SDK's listener of the native player's state (the hosted-
 * video player's SDK, which no registry serves).
 */
public interface PlayerStateListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPlayerReset();

    void onPlayerError(Exception exception);
}
