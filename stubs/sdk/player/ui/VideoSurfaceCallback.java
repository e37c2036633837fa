package player.ui;

import android.view.Surface;

import player.ui.render.SurfaceReadyListener;

/**
 * Stand-in for the hosted-video player SDK's surface callback of the native player (the hosted-
 * video player's SDK, which no registry serves; the app's copy of it lacks this class): a video
 * view's new surface goes to the player.
 */
public class VideoSurfaceCallback implements SurfaceReadyListener {

    private final MediaPlayerController controller;

    public VideoSurfaceCallback(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onSurfaceReady(Surface surface) {
        PlaybackEngine player = MediaPlayerController.getPlayer(controller);
        if (player != null) {
            player.setSurface(surface);
        }
    }
}
