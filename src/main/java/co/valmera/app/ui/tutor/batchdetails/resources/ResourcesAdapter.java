/*
 * Keeps every loaded page of rows in allItems and shows, in items, only those that pass the
 * current query. items is rebuilt on every clear, every page added and every new query. Each row
 * shows the title and a details line built from the duration, the tags and a hidden mark. Taps go
 * back through the callback with that row's item. The caller owns loading and order; this class
 * never reorders rows.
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

import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.tutor.batch.resources.ResourcesPresenterContract;
import app.tutor.batch.resources.ResourcesView;

import java.util.ArrayList;

/**
 * A batch's videos, page after page, in the order chosen (SortOption); a search narrows the rows
 * to the titles that hold it. A row plays its video or offers its options (the callback).
 */
public class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.ResourceItemViewHolder> {

    /**
     * The orders the backend lists a batch's videos in (its sortBy values).
     */
    public enum SortOption {
        /**
         * label is a string resource id shown in the sort picker, and apiKeyValue is the order's
         * text form.
         */
        NEWEST("newest", R.string.sort_newest), OLDEST("oldest", R.string.sort_oldest), TITLE("title", R.string.sort_title);

        private final String apiKeyValue;
        private final int label;

        SortOption(String apiKeyValue, int label) {
            this.apiKeyValue = apiKeyValue;
            this.label = label;
        }

        public String getApiKeyValue() {
            return apiKeyValue;
        }

        public int getLabel() {
            return label;
        }
    }

    private final Context context;
    private final ResourcesPresenterContract<ResourcesView> presenter;
    private final VideoResourceAdapter.Callback callback;
    /**
     * Every row loaded so far, across all pages. items is the filtered subset that the list
     * actually displays.
     */
    private final ArrayList<ResourceItem> allItems = new ArrayList<>();
    private final ArrayList<ResourceItem> items = new ArrayList<>();
    /**
     * The last query, reapplied whenever rows are cleared or added so that a new page respects an
     * active search. Null means no filter.
     */
    private String query;

    public ResourcesAdapter(Context context, ResourcesPresenterContract<ResourcesView> presenter, VideoResourceAdapter.Callback callback) {
        this.context = context;
        this.presenter = presenter;
        this.callback = callback;
    }

    public void clear() {
        allItems.clear();
        // Refiltering after the clear also empties items and notifies the list.
        filter(query);
    }

    public void addItems(ArrayList<ResourceItem> page) {
        allItems.addAll(page);
        // Example: with an active query and a page of three rows where one title matches, allItems
        // grows by three but items grows by one.
        filter(query);
    }

    /**
     * Shows the videos whose titles hold query, or all of them for none.
     */
    public void filter(String query) {
        this.query = query;
        items.clear();
        for (ResourceItem item : allItems) {
            // A null or empty query keeps every row; any other query defers to DateUtils.isMatch
            // for each title.
            if (TextUtils.isEmpty(query) || DateUtils.isMatch(item.getTitle(), query)) {
                items.add(item);
            }
        }
        // The whole list is refreshed, since filtering can add or remove rows anywhere.
        notifyDataSetChanged();
    }

    @Override
    public ResourceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResourceItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(ResourceItemViewHolder holder, int position) {
        ResourceItem item = items.get(position);
        holder.tv_title.setText(item.getTitle());
        // The parts are joined with " · ": duration first, then the tag names if any, then the
        // hidden label when the flag equals YES. With no tags and a visible row, only the duration
        // shows.
        String details = presenter.formatTime(item.getDuration());
        String tags = presenter.joinNames(item.getTags());
        if (!tags.isEmpty()) {
            details += " · " + tags;
        }
        if (item.getIsHidden() == AppConstants.YesNo.YES.getValue()) {
            details += " · " + context.getString(R.string.hidden);
        }
        holder.tv_details.setText(details);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ResourceItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_details;

        ResourceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onPlayResourceVideoClicked() {
            // The position can be NO_POSITION while the list is changing, and such taps are
            // dropped. The position indexes items, the filtered list, not allItems.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                callback.onOpenVideo(items.get(position));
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
