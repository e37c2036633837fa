/*
 * Displays a list of Selectable items as chips labelled by getItemName, over a list shared with
 * its owner that the adapter never changes itself. The owner's OnItemRemovedListener decides what
 * a removal means, and the owner must then notify the adapter.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.Selectable;

import butterknife.ButterKnife;

import java.util.List;

/**
 * The chosen recipients, each as a chip with a button that removes it.
 */
public class SelectedItemsAdapter extends RecyclerView.Adapter<SelectedItemsAdapter.SelectedItemsViewHolder> {

    /**
     * Hears a chip removed.
     */
    public interface OnItemRemovedListener {
        void onItemRemoved(Selectable item);
    }

    private final Context context;
    /**
     * The owner's list by reference; the owner edits it and calls notifyDataSetChanged.
     */
    private final List<Selectable> items;
    private final OnItemRemovedListener listener;

    public SelectedItemsAdapter(Context context, List<Selectable> items, OnItemRemovedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SelectedItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedItemsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_selected_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedItemsViewHolder holder, int position) {
        holder.tv_name.setText(items.get(position).getItemName());
    }

    /**
     * An inner class, so each holder reaches the enclosing adapter's items and listener.
     */
    public class SelectedItemsViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;

        SelectedItemsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onRemoveItemClicked() {
            // Uses the holder's current adapter position, so the item removed is the one this chip
            // shows now.
            listener.onItemRemoved(items.get(getAdapterPosition()));
        }
    }
}
