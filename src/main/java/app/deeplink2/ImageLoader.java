package app.deeplink2;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers shared by the screens.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Enables or disables a view group and everything in it.
     */
    public static void setViewsEnabled(ViewGroup viewGroup, boolean enabled) {
        viewGroup.setEnabled(enabled);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                setViewsEnabled((ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    /**
     * Density-independent pixels in pixels of this screen.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
