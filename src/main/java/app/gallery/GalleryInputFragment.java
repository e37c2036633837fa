/*
 * Shows the device's pictures in a grid and hands a picked one on. onCreateView builds the grid,
 * the adapter and the scroll listener around the shared galleryImages list, wires a data source
 * and its callback, then calls load(). load() either fetches the first page or shows the empty or
 * permission text. A permission result reloads, scrolling near the end asks for more, and a tap or
 * a full-screen result with request code 14 ends in onImagePicked.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;

import app.deeplink2.ImageLoader;

import com.intercom.input.gallery.GalleryImage;
import com.intercom.input.gallery.GalleryInputFullScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery of the chat input: the device's pictures, newest first, 50 at a time as the grid
 * scrolls, with the storage permission asked for; a tap picks a picture, and the gallery opens
 * across the screen. Shown inline ("expanded" false) or full screen.
 */
public class GalleryInputFragment extends Fragment implements PermissionRequester {

    /**
     * The key of the one argument. createArguments writes it and onCreateView reads it, falling
     * back to false when there are no arguments.
     */
    private static final String ARG_EXPANDED = "expanded";
    /**
     * Matched in onActivityResult; only a result with this code, RESULT_OK and non-null data
     * counts as a pick.
     */
    private static final int REQUEST_FULL_SCREEN = 14;

    public GalleryDataSource dataSource;
    /**
     * Shared by the adapter and the scroll listener. The list is final and changed in place, so
     * both always see the same list, and the adapter must be notified after each change.
     */
    public final List<GalleryImage> galleryImages = new ArrayList<>();
    public EndlessRecyclerScrollListener endlessRecyclerScrollListener;
    public RecyclerView.Adapter<ImageViewHolder> recyclerAdapter;
    public InputExpandedListener galleryInputExpandedListener;
    private GalleryOutputListener listener;
    /**
     * emptyView and permissionButton are found in onCreateView. The show methods dereference them,
     * so those methods must not run before the view exists.
     */
    private TextView emptyView;
    private View permissionButton;

    /**
     * Example: createArguments(true) gives a Bundle holding expanded = true, which hides the
     * expand control in onCreateView.
     */
    public static Bundle createArguments(boolean expanded) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_EXPANDED, expanded);
        return args;
    }

    public void setGalleryListener(GalleryOutputListener listener) {
        this.listener = listener;
    }

    public void setGalleryExpandedListener(InputExpandedListener galleryInputExpandedListener) {
        this.galleryInputExpandedListener = galleryInputExpandedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_input, container, false);
        // With no arguments the fragment counts as inline, because && stops before getBoolean is
        // called.
        boolean expanded = getArguments() != null && getArguments().getBoolean(ARG_EXPANDED);
        RecyclerView grid = view.findViewById(R.id.rv_gallery);
        // The column count comes from an integer resource, so it can differ by configuration.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(Integers.intercom_composer_expanded_column_count));
        grid.setLayoutManager(layoutManager);
        grid.addItemDecoration(new GridSpacingDecoration(R.dimen.gallery_top_offset));
        recyclerAdapter = new ImagesAdapter();
        grid.setAdapter(recyclerAdapter);
        endlessRecyclerScrollListener = new EndlessRecyclerScrollListener(layoutManager);
        grid.addOnScrollListener(endlessRecyclerScrollListener);
        emptyView = view.findViewById(R.id.tv_gallery_empty);
        permissionButton = view.findViewById(R.id.btn_gallery_permission);
        permissionButton.setOnClickListener(new PermissionClickListener(this));
        View expand = view.findViewById(R.id.tv_gallery_expand);
        // Gone when already expanded, since there is nothing to expand to; visible when inline.
        expand.setVisibility(expanded ? View.GONE : View.VISIBLE);
        expand.setOnClickListener(new ExpandClickListener(this));
        dataSource = GalleryLoader.create(this);
        // The listener is set before load() so the results of the first getImages call have a
        // receiver.
        dataSource.setListener(new DataSourceCallback(this));
        load();
        return view;
    }

    private void load() {
        int status = dataSource.getPermissionStatus();
        // Status 0 (granted) fetches from offset 0. Every other status, including "not asked yet",
        // shows the permission text and button instead.
        if (status == 0) {
            dataSource.getImages(0, getTag());
        } else {
            showEmptyOrPermissionScreen(status);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reloads whatever the request code or result. load() re-reads the status, so a grant
        // brings in the pictures and a refusal shows the permission screen again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        load();
    }

    /**
     * Status 0: the pictures, or a word that there are none; otherwise what the permission needs.
     */
    public void showEmptyOrPermissionScreen(int status) {
        // Traces: status 0 with no pictures shows the empty text and hides the button; status 0
        // with pictures hides both; status 2 shows the permission text and the button.
        boolean empty = status == 0 && galleryImages.isEmpty();
        emptyView.setVisibility(status != 0 || empty ? View.VISIBLE : View.GONE);
        emptyView.setText(status == 0 ? R.string.gallery_empty : R.string.gallery_permission);
        permissionButton.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
    }

    public void showErrorScreen() {
        // Replaces whatever text was showing and hides the button, since the error screen is not
        // about permission.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(R.string.gallery_error);
        permissionButton.setVisibility(View.GONE);
    }

    public void showPermissionPermanentlyDeniedDialog() {
        // requireActivity() throws IllegalStateException if the fragment is not attached. The
        // Cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.gallery_permission_denied)
                .setPositiveButton(R.string.settings, new SettingsClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * A picture was picked here, or in the full screen.
     */
    private void onImagePicked(GalleryImage image) {
        // Inside the full-screen activity the pick goes to that activity; otherwise it goes to the
        // listener, and with no listener set the pick is dropped.
        if (getActivity() instanceof GalleryInputFullScreenActivity) {
            ((GalleryInputFullScreenActivity) getActivity()).onImagePicked(image);
        } else if (listener != null) {
            listener.onGalleryOutputReceived(image);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored; the picture arrives as a
        // parcelable extra under the activity's key.
        if (requestCode == REQUEST_FULL_SCREEN && resultCode == Activity.RESULT_OK && data != null) {
            onImagePicked(data.getParcelableExtra(GalleryInputFullScreenActivity.EXTRA_GALLERY_IMAGE));
        }
    }

    /**
     * Loads the next page as the last pictures come into view, until all are shown.
     */
    public class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {
        private final GridLayoutManager layoutManager;
        /**
         * Starts at 0, so no further page loads until setTotalItemCount supplies a larger total.
         */
        private int totalItemCount;

        EndlessRecyclerScrollListener(GridLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        public void setTotalItemCount(int totalItemCount) {
            this.totalItemCount = totalItemCount;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Example: 50 pictures held, total 120, not loading, last visible position 49. Then 49
            // + 1 >= 50, so the next page is requested from offset 50.
            if (!dataSource.isLoading() && galleryImages.size() < totalItemCount
                    && layoutManager.findLastVisibleItemPosition() + 1 >= galleryImages.size()) {
                List<GalleryImage> shown = new ArrayList<>(galleryImages);
                dataSource.getImages(shown.size(), getTag());
                shown.addAll(galleryImages);
                galleryImages.clear();
                galleryImages.addAll(shown);
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    private class ImagesAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        @Override
        public int getItemCount() {
            return galleryImages.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item layout's root must be an ImageView, or this cast throws ClassCastException.
            return new ImageViewHolder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            GalleryImage image = galleryImages.get(position);
            // Each bind loads the path again and replaces the click listener, so a recycled holder
            // always picks the picture now at its position.
            ImageLoader.load(holder.image, image.getPath());
            holder.image.setContentDescription(image.getFileName());
            holder.image.setOnClickListener(view -> onImagePicked(image));
        }
    }
}
