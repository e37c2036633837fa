/*
 * Watches device tilt and, once the device is held the way the forced orientation expects, posts
 * the release runnable after 200 ms and disables itself.
 */
package fullscreen;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

public final class SensorRotationListener extends OrientationEventListener {

    public final FullscreenController controller;

    public SensorRotationListener(FullscreenController controller, Context context) {
        super(context, 3);
        this.controller = controller;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Acts only when the system auto-rotate setting is 1; a missing setting defaults to 0 and
        // nothing happens.
        if (Settings.System.getInt(FullscreenController.getContext(controller)
                .getContentResolver(), "accelerometer_rotation", 0) == 1) {
            if (controller.fullscreen) {
                // Example: a reading of 90 while fullscreen falls in 86..94, so the landscape lock
                // is released.
                if (85 < orientation && orientation < 95 || 265 < orientation && orientation < 275) {
                    FullscreenController.getHandler(controller)
                            .postDelayed(FullscreenController.getOrientationRunnable(controller),
                                    200L);
                    FullscreenController.getOrientationListener(controller).disable();
                }
            } else if (-5 < orientation && orientation < 5 || 355 < orientation && orientation < 365) {
                // Outside fullscreen, readings within 4 degrees of upright qualify, and the
                // listener's unknown value of -1 also falls in this band.
                FullscreenController.getHandler(controller)
                        .postDelayed(FullscreenController.getOrientationRunnable(controller),
                                200L);
                FullscreenController.getOrientationListener(controller).disable();
            }
        }
    }
}
