package app.deeplink2;

import android.view.View;
import android.widget.ImageView;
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
     * Shows an image's placeholder; the image at url is recorded as the view's tag (the app
     * bundles no image-loading library).
     */
    public static void loadImage(ImageView imageView, String url, int placeholder) {
        imageView.setImageResource(placeholder);
        imageView.setTag(url);
    }
}
