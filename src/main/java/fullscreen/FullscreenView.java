/*
 * Contract for fullscreen switching, auto-rotate, hardware keys and lifecycle hooks;
 * FullscreenController implements it.
 */
package fullscreen;

import android.view.ViewGroup;

public interface FullscreenView {

    void applyLayoutParams(ViewGroup.LayoutParams params);

    void onResume();

    void setAutoRotate(boolean autoRotate);

    void setHasHardwareKeys(boolean hasHardwareKeys);

    void onPause();

    void enterFullscreen();

    void exitFullscreen();

    void onDestroy();
}
