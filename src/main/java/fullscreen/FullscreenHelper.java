/*
 * Holds a player listener and the current fullscreen view, and forwards layout parameters to that
 * view when one is attached.
 */
package fullscreen;

import android.view.ViewGroup;

import video.player.core.playback.PlayerListener;

public final class FullscreenHelper {

    public PlayerListener listener;
    public FullscreenView view;
    public boolean fullscreenEnabled = true;

    public final void applyLayoutParams(ViewGroup.LayoutParams layoutParams) {
        FullscreenView view = this.view;
        if (view != null) {
            view.applyLayoutParams(layoutParams);
        }
    }

    public final void attachView(FullscreenView view) {
        this.view = view;
        // Only a FullscreenController receives the listener; fullscreenEnabled is passed as its
        // hasHardwareKeys argument.
        if (view instanceof FullscreenController) {
            ((FullscreenController) view).attach(listener, fullscreenEnabled);
        }
    }
}
