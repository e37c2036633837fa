/*
 * Clears the activity's orientation lock by requesting -1 (unspecified), so rotation follows the
 * sensor again; SensorRotationListener posts it after 200 ms.
 */
package fullscreen;

import android.app.Activity;

public final class ReleaseOrientationRunnable implements Runnable {

    public final FullscreenController controller;

    public ReleaseOrientationRunnable(FullscreenController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        ((Activity) FullscreenController.getContext(controller))
                .setRequestedOrientation(-1);
    }
}
