package player.ui.render;

import android.view.Surface;

/**
 * Stand-in for the hosted-video player SDK's listener of a video view's surface (the hosted-video
 * player's SDK, which no registry serves).
 */
public interface SurfaceReadyListener {
    void onSurfaceReady(Surface surface);
}
