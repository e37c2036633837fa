/*
 * Renders a list of UserType values as check boxes whose checked state comes from a map keyed by
 * item id. Check changes are not applied here. The adapter only reports the row position and its
 * filter type to FilterItemListener, so the caller updates its own map and hands it back through
 * setSelectedItems, which redraws every row.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chatV2.filters.UserType;

import java.util.HashMap;
import java.util.List;

/**
 * The values of one filter (type 0 kinds of user, 1 batches, 2 courses) with a check box each; a
 * short list (showAll false) shows the first three, the rest are picked on their own screen.
 */
public class FilterCheckboxAdapter extends RecyclerView.Adapter<FilterCheckboxAdapter.FilterViewHolder> {

    /**
     * With showAll false, getItemCount caps at this value: five items show three, and two items
     * show two.
     */
    private static final int SHORT_LIST = 3;

    /**
     * Hears a value checked or unchecked.
     */
    public interface FilterItemListener {
        void onItemCheckedChanged(int position, int type, boolean isChecked);
    }

    private final Context context;
    private final List<UserType> items;
    private final int type;
    private final boolean showAll;
    private final FilterItemListener listener;
    /**
     * Starts empty, so every box is unchecked until the caller supplies a map; only its keys
     * matter here.
     */
    private HashMap<Integer, UserType> selectedItems = new HashMap<>();

    public FilterCheckboxAdapter(Context context, List<UserType> items, int type, boolean showAll, FilterItemListener listener) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.showAll = showAll;
        this.listener = listener;
    }

    public void setSelectedItems(HashMap<Integer, UserType> selectedItems) {
        // The map is kept by reference, so later edits by the caller show up on the next bind.
        this.selectedItems = selectedItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return showAll ? items.size() : Math.min(items.size(), SHORT_LIST);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder((CheckBox) LayoutInflater.from(context).inflate(R.layout.item_filter_checkbox, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        UserType item = items.get(position);
        // The old listener is detached before setChecked, so restoring a recycled box's state does
        // not report a change the user never made.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(item.getName());
        holder.checkBox.setChecked(selectedItems.containsKey(item.getId()));
        // The position is read when the box changes, not captured at bind time, so it stays
        // correct after rows move. The listener gets that position and the filter type and must
        // look up the item itself.
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> listener.onItemCheckedChanged(holder.getAdapterPosition(), type, checked));
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        FilterViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
