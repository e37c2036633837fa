/*
 * Contract for a paged image source: a caller sets a Callback, asks for pages by start index and
 * gets back the images or an error through it, while permission status and total count are queried
 * separately.
 */
package app.gallery;

import com.intercom.input.gallery.GalleryImage;

import java.util.List;

public interface GalleryDataSource {

    interface Callback {
         void onImagesLoaded(List<GalleryImage> images);
         void onError();
    }

    void setListener(Callback callback);
    void getImages(int indexStartingPoint, String parentTag);
    int getPermissionStatus();
    boolean isLoading();
    void requestPermission();
    int getCount();
}
