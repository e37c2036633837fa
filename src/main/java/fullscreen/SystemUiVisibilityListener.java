/*
 * Reacts to the system bars reappearing below API 19: it notifies the player listener, if one is
 * set, and schedules a re-hide after 4000 ms.
 */
package fullscreen;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final FullscreenController controller;

    public SystemUiVisibilityListener(FullscreenController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Detect when the system bars are shown again while in fullscreen
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            if (FullscreenController.getListener(controller) != null) {
                FullscreenController.getListener(controller).onSystemUiShown();
            }
            // Each reappearance posts another run, and resetSystemUi does nothing if fullscreen
            // was left in the meantime.
            FullscreenController.getHandler(controller)
                    .postDelayed(FullscreenController.getReapplyRunnable(controller), 4000L);
        }
    }
}
