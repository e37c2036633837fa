/*
 * Holds every video resource in allItems and shows, in items, those that pass the current query,
 * which is remembered so that setItems and sort reapply it. Every filter pass refreshes the
 * RecyclerView and tells whichever of VideoListener and Callback is set whether the shown list is
 * empty. Each row binds a title and, only when a Callback is set, an options icon. A tap is mapped
 * back to items by adapter position and sent to the Callback first, otherwise to the
 * VideoListener.
 */
package co.valmera.app.ui.tutor.batchdetails.resources;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.resources.ResourceItem;

import app.deeplink2.DateUtils;
import app.tutor.batch.resources.ResourceDateComparator;
import app.tutor.batch.resources.ResourceTitleComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Video resources by title; a search narrows the rows to the titles that hold it. A row plays its
 * video through the listener (the folder screens) or the callback (a batch's resources tab, which
 * also offers a video's options), when one is set.
 */
public class VideoResourceAdapter extends RecyclerView.Adapter<VideoResourceAdapter.ViewHolder> {

    /**
     * Hears a video played, edited or deleted, and the list changed.
     */
    public interface VideoListener {

        void playVideo(ResourceItem item);

        void onEmptyStateChanged(boolean isEmpty);

        void onItemDelete(ResourceItem item);

        void onItemEdit(ResourceItem item);

        void onDataSetChanged();
    }

    /**
     * Hears a video of a batch's resources tab played (by a tutor who manages them, or opened by
     * anyone), its options asked for, and the list changed.
     */
    public interface Callback {

        void onPlayVideo(ResourceItem resourceItem);

        void onOpenVideo(ResourceItem resourceItem);

        void onOptionsClicked(ResourceItem resourceItem);

        void onDataSetChanged();

        void onListEmptyChanged(boolean isEmpty);
    }

    private final Context context;
    /**
     * Every video given to setItems, in sorted order; items is only ever built from it by filter.
     */
    private final ArrayList<ResourceItem> allItems = new ArrayList<>();
    private final ArrayList<ResourceItem> items = new ArrayList<>();
    private VideoListener listener;
    private Callback callback;
    /**
     * The last query given to filter; it stays null until then, which shows every item.
     */
    private String query;

    public VideoResourceAdapter(Context context) {
        this.context = context;
    }

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The elements are copied, so later changes to the caller's list don't show until setItems
     * runs again; a null list empties the adapter.
     */
    public void setItems(ArrayList<ResourceItem> list) {
        allItems.clear();
        if (list != null) {
            allItems.addAll(list);
        }
        // Reapplies the last query, so a reload keeps the user's search.
        filter(query);
    }

    /**
     * Orders the videos by title, or by when they were added (newest first unless oldest is
     * asked for).
     */
    public void sort(ResourcesAdapter.SortOption option) {
        // Example: TITLE orders by ResourceTitleComparator, NEWEST takes the date comparator
        // reversed, and any other option keeps the date comparator's own order.
        Comparator<ResourceItem> order = option == ResourcesAdapter.SortOption.TITLE ? new ResourceTitleComparator(this) : new ResourceDateComparator(this);
        // Sorting allItems rather than items keeps the order when the query later changes.
        Collections.sort(allItems, option == ResourcesAdapter.SortOption.NEWEST ? order.reversed() : order);
        filter(query);
    }

    /**
     * Shows the videos whose titles hold query, or all of them for none.
     */
    public void filter(String query) {
        this.query = query;
        items.clear();
        for (ResourceItem item : allItems) {
            // A null or empty query lets every item through; otherwise DateUtils.isMatch on the
            // title decides.
            if (TextUtils.isEmpty(query) || DateUtils.isMatch(item.getTitle(), query)) {
                items.add(item);
            }
        }
        // Every row is refreshed, since filtering can drop any of them.
        notifyDataSetChanged();
        // When both receivers are set, both are told, and each hears the same emptiness.
        if (listener != null) {
            listener.onDataSetChanged();
            listener.onEmptyStateChanged(items.isEmpty());
        }
        if (callback != null) {
            callback.onDataSetChanged();
            callback.onListEmptyChanged(items.isEmpty());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResourceItem item = items.get(position);
        holder.tv_title.setText(item.getTitle());
        // onResourceOptionsClicked calls callback without a check, so the icon is shown only when
        // a callback is set.
        holder.iv_options.setVisibility(callback != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The class is non-static so its click handlers read the adapter's items, callback and
     * listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;
        public View iv_options;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs VideoResourceAdapter$ViewHolder_ViewBinding, which fills tv_title and
            // iv_options and wires the three clicks.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Its play button or title: the video plays.
         */
        public void onPlayResourceVideoClicked() {
            // NO_POSITION comes back while the row is not tied to the data, for example between a
            // data change and the next layout; the tap is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ResourceItem item = items.get(position);
            // With a callback the row opens the video through onOpenVideo, not onPlayVideo; the
            // listener is used only when no callback is set.
            if (callback != null) {
                callback.onOpenVideo(item);
            } else if (listener != null) {
                listener.playVideo(item);
            }
        }

        public void onResourceOptionsClicked() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                callback.onOptionsClicked(items.get(position));
            }
        }
    }
}
