package co.valmera.app.ui.common.utils.multiitemselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.ui.base.Selectable;

import java.util.ArrayList;

/**
 * A list of items the user selects several of: a tap selects or deselects a row and tells the
 * selection listener.
 */
public class SelectMultiItemAdapter extends RecyclerView.Adapter<SelectMultiItemAdapter.SelectItemViewHolder> {

    /**
     * Hears the rows selected and deselected.
     */
    public interface SelectionListener {

        void onItemAdded(Selectable selectable);

        void onItemRemoved(Selectable selectable);

        void onItemChanged(Selectable selectable, boolean selected);
    }

    private final Context context;
    private final ArrayList<Selectable> items;
    private final SelectionListener selectionListener;

    public SelectMultiItemAdapter(Context context, ArrayList<Selectable> items, SelectionListener selectionListener) {
        this.context = context;
        this.items = items;
        this.selectionListener = selectionListener;
    }

    public void addItem(Selectable item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public SelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectItemViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectItemViewHolder holder, int position) {
        Selectable item = items.get(position);
        holder.tv_item_name.setText(item.getItemName());
        holder.tv_item_name.setChecked(item.isSelected());
        holder.itemView.setOnClickListener(view -> {
            item.setIsSelected(!item.isSelected());
            selectionListener.onItemChanged(item, item.isSelected());
            if (item.isSelected()) {
                selectionListener.onItemAdded(item);
            } else {
                selectionListener.onItemRemoved(item);
            }
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SelectItemViewHolder extends RecyclerView.ViewHolder {

        public final CheckedTextView tv_item_name;

        public SelectItemViewHolder(View itemView) {
            super(itemView);
            tv_item_name = (CheckedTextView) itemView;
        }
    }
}
