/*
 * Fills ImageViews from a network url off the main thread, from a content uri, or from a file
 * path, and adds view-tree enabling and dp conversion. A shared weak map holds the last url asked
 * of each view. The network result is applied only if it still matches, and the local loaders
 * clear the entry, so a late download never replaces a newer picture. The loadImage overloads and
 * the other load overloads all end in one of these loaders.
 */
package app.deeplink2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.nedstark.icsa.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * View helpers shared by the screens.
 */
public final class ImageLoader {

    /** The url each view was last asked to show. */
    private static final Map<ImageView, String> REQUESTED = new WeakHashMap<>();

    private ImageLoader() {
    }

    /**
     * Enables or disables a view group and everything in it.
     */
    public static void setViewsEnabled(ViewGroup viewGroup, boolean enabled) {
        // Recurses into nested groups, so every descendant at any depth gets the same state.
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
     * Shows the placeholder, then the image at url once it is fetched (off the main thread).
     */
    public static void load(ImageView imageView, String url, int placeholder) {
        // The placeholder goes up first, so a reused view doesn't keep showing its old picture
        // during the fetch.
        imageView.setImageResource(placeholder);
        // Recorded before the empty check, so a null or empty url still cancels the result of an
        // earlier request. The map isn't synchronized and the result handler reads it on the main
        // thread, so these calls must run there too.
        REQUESTED.put(imageView, url);
        if (url == null || url.isEmpty()) {
            return;
        }
        Observable.fromCallable(() -> {
            // decodeStream gives null for data it can't decode, and RxJava 2 treats a null from
            // fromCallable as an error, so such an image ends in the warning log and the
            // placeholder stays.
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // Example: load(v, "a"), then load(v, "b"); if "a" arrives second, the map
                    // holds "b" and "a" is dropped.
                    if (url.equals(REQUESTED.get(imageView))) {
                        imageView.setImageBitmap(bitmap);
                    }
                }, error -> Log.w("ImageLoader", url, error));
    }

    /**
     * Shows the image at a uri of the device (a photo the user picked).
     */
    public static void load(ImageView imageView, Uri uri) {
        // Drops any pending url so a download still in flight can't overwrite this picture;
        // decoding happens on the calling thread.
        REQUESTED.remove(imageView);
        try (InputStream in = imageView.getContext().getContentResolver().openInputStream(uri)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.w("ImageLoader", uri.toString(), e);
        }
    }

    /**
     * Density-independent pixels in pixels of this screen.
     */
    public static int dpToPx(float dp) {
        // Uses the system display metrics, so no context is needed: 10 dp at density 2.625 is
        // 26.25, rounded to 26 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The picture at url, the placeholder until it is fetched (load under the other name).
     */
    public static void loadImage(ImageView imageView, String url, int placeholderRes) {
        load(imageView, url, placeholderRes);
    }

    /**
     * A person's picture: a plain avatar until the one at url is fetched.
     */
    public static void loadImage(ImageView imageView, String url, String name) {
        load(imageView, url, R.drawable.avatar_placeholder);
        imageView.setContentDescription(name);
    }

    /**
     * loadImage with a person's name, under the name other callers use.
     */
    public static void load(ImageView imageView, String url, String name) {
        loadImage(imageView, url, name);
    }

    /**
     * A picture stored on the device, by its path; the plain avatar when there is none.
     */
    public static void load(ImageView imageView, String path) {
        // A missing path or an unreadable file shows ic_user_placeholder, not the
        // avatar_placeholder that the url loader uses.
        REQUESTED.remove(imageView);
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.ic_user_placeholder);
        }
    }
}
