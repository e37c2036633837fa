/*
 * Expands the gallery into a full-screen activity on click. It first notifies the fragment's
 * expand listener, then starts the full-screen activity with the fragment's class and arguments
 * and a slide-up animation, expecting a result under request code 14.
 */
package app.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.intercom.input.gallery.GalleryInputFullScreenActivity;

public class ExpandClickListener implements View.OnClickListener {

    public final GalleryInputFragment fragment;

    public ExpandClickListener(GalleryInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputExpandedListener galleryInputExpandedListener = fragment.galleryInputExpandedListener;
        // The listener is optional; when it is null the notification is skipped and the activity
        // still starts.
        if (galleryInputExpandedListener != null) {
            galleryInputExpandedListener.onInputExpanded();
        }
        final Intent intent = GalleryInputFullScreenActivity.createIntent(fragment.getActivity(), fragment.getClass(),
                fragment.getArguments());
        final Bundle options = ActivityOptionsCompat.makeCustomAnimation(fragment.getActivity(), Anims.intercom_composer_slide_up,
                Anims.intercom_composer_stay)
                .toBundle();
        fragment.startActivityForResult(intent, 14, options);
    }
}
