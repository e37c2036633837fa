/*
 * Receives a single GalleryImage produced by the gallery input.
 */
package app.gallery;

import com.intercom.input.gallery.GalleryImage;

public interface GalleryOutputListener {
    void onGalleryOutputReceived(GalleryImage image);
}
