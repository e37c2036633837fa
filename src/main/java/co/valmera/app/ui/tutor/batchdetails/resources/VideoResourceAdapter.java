package co.valmera.app.ui.tutor.batchdetails.resources;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.resources.ResourceItem;

import app.deeplink2.DateUtils;

import java.util.ArrayList;

/**
 * Video resources by title; a search narrows the rows to the titles that hold it, and a tap plays
 * the video through the listener, when one is set.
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

    private final Context context;
    private final ArrayList<ResourceItem> allItems = new ArrayList<>();
    private final ArrayList<ResourceItem> items = new ArrayList<>();
    private VideoListener listener;
    private String query;

    public VideoResourceAdapter(Context context) {
        this.context = context;
    }

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<ResourceItem> list) {
        allItems.clear();
        if (list != null) {
            allItems.addAll(list);
        }
        filter(query);
    }

    /**
     * Shows the videos whose titles hold query, or all of them for none.
     */
    public void filter(String query) {
        this.query = query;
        items.clear();
        for (ResourceItem item : allItems) {
            if (TextUtils.isEmpty(query) || DateUtils.isMatch(item.getTitle(), query)) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataSetChanged();
            listener.onEmptyStateChanged(items.isEmpty());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResourceItem item = items.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.playVideo(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView;
        }
    }
}
