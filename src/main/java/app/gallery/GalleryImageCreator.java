/*
 * Parcelable creator for GalleryImage: it rebuilds an image by passing the Parcel to
 * GalleryImage's Parcel constructor, and it allocates typed arrays of the requested size.
 */
package app.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.intercom.input.gallery.GalleryImage;

public final class GalleryImageCreator implements Parcelable.Creator<GalleryImage> {
    @Override
    public GalleryImage createFromParcel(Parcel source) {
        return new GalleryImage(source);
    }

    @Override
    public GalleryImage[] newArray(int size) {
        return new GalleryImage[size];
    }
}
