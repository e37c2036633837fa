package co.valmera.app.ui.common.utils.multiitemselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.Selectable;

import java.util.ArrayList;

/**
 * A list of items of which any number may be picked, each picked one marked by a filled circle.
 */
public class SelectMultiItemAdapter extends RecyclerView.Adapter<SelectMultiItemAdapter.SelectItemViewHolder> {

    /**
     * Hears items being picked and unpicked.
     */
    public interface SelectionListener {
        void onItemAdded(Selectable selectable);

        void onItemRemoved(Selectable selectable);

        void onItemChanged(Selectable selectable, boolean selected);
    }

    private final Context context;
    private final ArrayList<Selectable> items;
    private SelectionListener selectionListener;

    public SelectMultiItemAdapter(Context context, ArrayList<Selectable> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Picks the item, or unpicks it when it is picked.
     */
    public void toggleItem(Selectable item) {
        item.setIsSelected(!item.isSelected());
        if (selectionListener != null) {
            if (item.isSelected()) {
                selectionListener.onItemAdded(item);
            } else {
                selectionListener.onItemRemoved(item);
            }
        }
        notifyDataSetChanged();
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
        holder.rl_selected.setBackgroundResource(item.isSelected() ? R.drawable.shape_circle_filled_green : R.drawable.shape_circle_filled_white_gray_outline);
        holder.ll_select_item_top.setOnClickListener(view -> toggleItem(item));
    }

    public class SelectItemViewHolder extends RecyclerView.ViewHolder {
        public View ll_select_item_top;
        public TextView tv_name;
        public View rl_selected;

        public SelectItemViewHolder(View itemView) {
            super(itemView);
            ll_select_item_top = itemView.findViewById(R.id.ll_select_item_top);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl_selected = itemView.findViewById(R.id.rl_selected);
        }
    }
}
