/*
 * Shows a filterable list in which one item at a time is picked. The pick is tracked by reference
 * in selectedItem, not by any flag on the item. Rows are bound from items, the list on screen, and
 * allItems holds the full list once it is set from outside. showEmpty restores that full list and
 * tells the EmptyStateListener whether anything is left. A tap on a row, handled in the holder,
 * makes that row's item the pick and redraws.
 */
package co.valmera.app.ui.common.utils.singleitemselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.Selectable;

import app.ui.selector.single.SingleItemFilter;

import java.util.ArrayList;

/**
 * A searchable list of items of which one is picked, marked by a filled circle.
 */
public class SelectSingleItemAdapter extends RecyclerView.Adapter<SelectSingleItemAdapter.SelectItemViewHolder> implements Filterable {

    /**
     * Shows or hides the note that no item matches.
     */
    public interface EmptyStateListener {
        void showEmpty();

        void hideEmpty();
    }

    private final Context context;
    private ArrayList<Selectable> items;
    private ArrayList<Selectable> allItems;
    /**
     * Compared with ==, so an equal but distinct object is not shown as picked. It is null until a
     * row is tapped or an item is added.
     */
    private Selectable selectedItem;
    public EmptyStateListener emptyStateListener;

    public SelectSingleItemAdapter(Context context, ArrayList<Selectable> items) {
        this.context = context;
        this.items = items;
    }

    public Selectable getSelectedItem() {
        return selectedItem;
    }

    /**
     * Adds an item at the top of the list and picks it.
     */
    public void addItem(Selectable item) {
        // Goes to the top of the shown list. allItems gets it too, unless both fields are the same
        // list, where a second add would show the item twice.
        items.add(0, item);
        if (allItems != null && allItems != items) {
            allItems.add(0, item);
        }
        // Replaces any earlier pick.
        selectedItem = item;
        notifyDataSetChanged();
    }

    /**
     * Shows every item again, as with no search, and the note when there is none.
     */
    public void showEmpty() {
        // A null allItems means no full list was stored, so the shown list stays as it is.
        if (allItems != null) {
            items = allItems;
        }
        if (emptyStateListener != null) {
            // Checked after the restore, so the note reflects whether the whole list is empty, not
            // the result of the last search.
            if (items.isEmpty()) {
                emptyStateListener.showEmpty();
            } else {
                emptyStateListener.hideEmpty();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new SingleItemFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_single, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectItemViewHolder holder, int position) {
        Selectable item = items.get(position);
        holder.tv_name.setText(item.getItemName());
        // Uses the same identity test as selectedItem, so at most one row is green.
        holder.rl_selected.setBackgroundResource(item == selectedItem
                ? R.drawable.shape_circle_filled_green : R.drawable.shape_circle_filled_white_gray_outline);
    }

    public static ArrayList<Selectable> getItems(SelectSingleItemAdapter adapter) {
        return adapter.items;
    }

    /**
     * Swaps the list without notifying, so callers must trigger the redraw.
     */
    public static void setItems(SelectSingleItemAdapter adapter, ArrayList<Selectable> items) {
        adapter.items = items;
    }

    public static ArrayList<Selectable> getAllItems(SelectSingleItemAdapter adapter) {
        return adapter.allItems;
    }

    public static void setAllItems(SelectSingleItemAdapter adapter, ArrayList<Selectable> allItems) {
        adapter.allItems = allItems;
    }

    public class SelectItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public View rl_selected;

        public SelectItemViewHolder(View itemView) {
            super(itemView);
            // Fills tv_name and rl_selected, and sets the listener for taps on the row.
            ButterKnife.bind(this, itemView);
        }

        /**
         * A tap on the row picks its item.
         */
        public void onPreviewClicked() {
            // NO_POSITION occurs while a row is being removed or before layout; a tap then is
            // ignored instead of reading an invalid index.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The inner class reads the adapter's fields directly, so the position indexes the
                // list on screen, whether filtered or not.
                selectedItem = items.get(getAdapterPosition());
                notifyDataSetChanged();
            }
        }
    }
}
