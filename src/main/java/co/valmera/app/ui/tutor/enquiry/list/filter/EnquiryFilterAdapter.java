/*
 * Shows one list of NameId choices, each with a box. Until showAll is called it reports at most
 * SHOWN_FIRST rows, and hasMore tells the screen whether to offer the rest. Ticking a box writes
 * straight into the item, so getItems returns the user's choices without a separate selection set.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.NameId;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * One list of the filter, each choice with a box to tick; the first few are shown until the user
 * asks for all.
 */
public class EnquiryFilterAdapter extends RecyclerView.Adapter<EnquiryFilterAdapter.EnquiryFilterViewHolder> {

    /**
     * The number of rows shown before view more is used. With 8 items, getItemCount is 5 and
     * hasMore is true.
     */
    private static final int SHOWN_FIRST = 5;

    private ArrayList<NameId> items = new ArrayList<>();
    /**
     * Never reset. Once true, it stays true for this adapter even after new items are set.
     */
    private boolean showAll;

    public void setItems(ArrayList<NameId> items) {
        // Keeps the caller's list itself, not a copy, so box changes alter that list.
        this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<NameId> getItems() {
        return items;
    }

    public boolean hasMore() {
        return !showAll && items.size() > SHOWN_FIRST;
    }

    public void showAll() {
        showAll = true;
        notifyDataSetChanged();
    }

    @Override
    public EnquiryFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EnquiryFilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enquiry_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(EnquiryFilterViewHolder holder, int position) {
        holder.tv_filter_name.setText(items.get(position).getName());
        holder.cb_filter.setChecked(items.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        // With 3 items this is 3 either way. With 8 items it is 5 until showAll, then 8.
        return showAll ? items.size() : Math.min(items.size(), SHOWN_FIRST);
    }

    public class EnquiryFilterViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cb_filter;
        public TextView tv_filter_name;

        public EnquiryFilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onCheckChangedFilter(CompoundButton button, boolean isChecked) {
            // The position is NO_POSITION while the row is not tied to an adapter position, for
            // example during layout changes. The change is then ignored rather than indexing with
            // -1.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                items.get(getAdapterPosition()).setIsSelected(isChecked);
            }
        }

        public void onSelectUnselectClicked() {
            // toggle changes the box, which fires the checked-change listener. The item is
            // therefore updated through that one path only.
            cb_filter.toggle();
        }
    }
}
