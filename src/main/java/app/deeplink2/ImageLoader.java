package app.deeplink2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import co.nedstark.icsa.R;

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
     * A user's or conversation's picture: remote pictures are not fetched, so the placeholder shows.
     */
    public static void loadImage(ImageView imageView, String url, String name) {
        load(imageView, url, name);
    }

    public static void load(ImageView imageView, String url, String name) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_user_placeholder);
        }
    }

    /**
     * A picture stored on the device.
     */
    public static void load(ImageView imageView, String path) {
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.ic_user_placeholder);
        }
    }
}
