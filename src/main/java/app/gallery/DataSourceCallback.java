/*
 * Bridges GalleryDataSource results into a GalleryInputFragment: a loaded page replaces the
 * fragment's image list, updates the scroll listener's total and refreshes the adapter, while a
 * failure switches to the error screen.
 */
package app.gallery;

import com.intercom.input.gallery.GalleryImage;

import java.util.List;

public class DataSourceCallback implements GalleryDataSource.Callback {

    public final GalleryInputFragment fragment;

    public DataSourceCallback(GalleryInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImagesLoaded(List<GalleryImage> images) {
        fragment.galleryImages.clear();
        fragment.galleryImages.addAll(images);
        fragment.endlessRecyclerScrollListener.setTotalItemCount(fragment.dataSource.getCount());
        fragment.recyclerAdapter.notifyDataSetChanged();
        // Data and adapter updates always run, but screen changes happen only while the fragment
        // is added, since they need an attached fragment.
        if (fragment.isAdded()) {
            fragment.showEmptyOrPermissionScreen(0);
        }
    }

    @Override
    public void onError() {
        if (fragment.isAdded()) {
            fragment.showErrorScreen();
        }
    }
}
