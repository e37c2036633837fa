package player.ui.render.view;

import android.view.Surface;
import android.view.View;

import player.ui.render.SurfaceReadyListener;

/**
 * Stand-in for the hosted-video player SDK's video view contract (the hosted-video player's SDK,
 * which no registry serves).
 */
public interface VideoSurface {
    View getView();

    Surface getSurface();

    void setSurfaceReadyListener(SurfaceReadyListener listener);
}
