package app.deeplink2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.nedstark.icsa.R;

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
     * Shows a picture: the app fetches none, so the placeholder stands in for the one at url.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderRes) {
        imageView.setImageResource(placeholderRes);
    }

    /**
     * Shows a person's picture: the app fetches none, so a plain avatar stands in for the one at
     * url.
     */
    public static void loadImage(ImageView imageView, String url, String name) {
        imageView.setImageResource(R.drawable.avatar_placeholder);
        imageView.setContentDescription(name);
    }
}
