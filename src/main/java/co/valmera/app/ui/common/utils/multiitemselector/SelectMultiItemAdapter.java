/*
 * Shows a filterable list of Selectable rows and records each pick in two places at once: the
 * item's own selected flag and a map keyed by item id. toggleItem changes both together. Rows are
 * bound from items, the list on screen. allItems, once set through setAllItems, holds the full
 * list, and selection queries use it in place of a filtered view. A tap on the circle toggles at
 * once, while a student's row opens a bottom sheet whose actions can toggle, dial or close. Any
 * toggle or dial closes that sheet first, and picks are reported to an optional SelectionListener.
 */
package co.valmera.app.ui.common.utils.multiitemselector;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.Selectable;

import app.ui.selector.multi.DismissDialogClickListener;
import app.ui.selector.multi.MultiItemFilter;
import app.ui.selector.multi.MultiItemToggleClickListener;
import app.ui.selector.multi.MultiStudentItemClickListener;
import app.ui.selector.multi.MultiStudentMobileClickListener;
import app.ui.selector.multi.MultiStudentSelectClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A searchable list of items of which any number may be picked, each picked one marked by a
 * filled circle. A student's row opens a sheet to pick them or to call them.
 */
public class SelectMultiItemAdapter extends RecyclerView.Adapter<SelectMultiItemAdapter.SelectItemViewHolder> implements Filterable {

    /**
     * Hears items being picked and unpicked.
     */
    public interface SelectionListener {
        void onItemAdded(Selectable selectable);

        void onItemRemoved(Selectable selectable);

        void onItemChanged(Selectable selectable, boolean selected);
    }

    private final Context context;
    private ArrayList<Selectable> items;
    /**
     * Stays null until setAllItems is called; while it is null, every lookup falls back to items.
     */
    private ArrayList<Selectable> allItems;
    /**
     * Picked items by getItemId. Two items with the same id share one entry, so picking either
     * makes both appear in getSelectedItems, and unpicking either removes the entry for both.
     */
    private final HashMap<String, Selectable> selectedMap = new HashMap<>();
    private SelectionListener selectionListener;
    private Selectable firstItem;
    /**
     * The student sheet that is open now, kept so that a toggle or a dial can close it.
     */
    private BottomSheetDialog studentSheet;

    public SelectMultiItemAdapter(Context context, ArrayList<Selectable> items) {
        this.context = context;
        this.items = items;
        // Seeds the map from items that arrive already flagged, so they count in getSelectedItems
        // without being toggled.
        for (Selectable item : items) {
            if (item.isSelected()) {
                selectedMap.put(item.getItemId(), item);
            }
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The picked items, in the order of the list.
     */
    public ArrayList<Selectable> getSelectedItems() {
        ArrayList<Selectable> selected = new ArrayList<>();
        // Walks the full list when one is set, so items hidden by a search still count. Membership
        // is decided by the map, not by the item's flag.
        for (Selectable item : allItems != null ? allItems : items) {
            if (selectedMap.containsKey(item.getItemId())) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Picks every item that is not picked yet.
     */
    public void selectAll() {
        // Each unpicked item goes through toggleItem, so the listener hears one onItemAdded per
        // item and the list redraws once per item. With three of five items unpicked, three events
        // fire.
        for (Selectable item : allItems != null ? allItems : items) {
            if (!selectedMap.containsKey(item.getItemId())) {
                toggleItem(item);
            }
        }
    }

    /**
     * Picks the item, or unpicks it when it is picked.
     */
    public void toggleItem(Selectable item) {
        // Flips the flag first and then reads it back, so the map and the listener follow the new
        // state. onItemChanged is never called here.
        item.setIsSelected(!item.isSelected());
        if (item.isSelected()) {
            selectedMap.put(item.getItemId(), item);
            if (selectionListener != null) {
                selectionListener.onItemAdded(item);
            }
        } else {
            selectedMap.remove(item.getItemId());
            if (selectionListener != null) {
                selectionListener.onItemRemoved(item);
            }
        }
        // A pick made from a student's sheet closes that sheet; when no sheet is open, this does
        // nothing.
        dismissSheet();
        // A full redraw, because each row's circle is drawn from the flag.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new MultiItemFilter(this);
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
        // A filled green circle when the item is flagged, and a grey outlined one otherwise.
        holder.rl_selected.setBackgroundResource(item.isSelected() ? R.drawable.shape_circle_filled_green : R.drawable.shape_circle_filled_white_gray_outline);
        holder.rl_selected.setOnClickListener(new MultiItemToggleClickListener(this, item, holder));
        // Rows holding a StudentBaseModel get the student listener, which takes the adapter and
        // the item. Every other row reacts to a tap the same way its circle does.
        holder.ll_select_item_top.setOnClickListener(item instanceof StudentBaseModel
                ? new MultiStudentSelectClickListener(this, item) : new MultiItemToggleClickListener(this, item, holder));
    }

    /**
     * The field is nulled after dismissing, so a later call finds no sheet and does not dismiss
     * the same one twice.
     */
    private void dismissSheet() {
        if (studentSheet != null) {
            studentSheet.dismiss();
            studentSheet = null;
        }
    }

    /**
     * These static accessors let the filter and click listeners in other packages read and replace
     * the private state.
     */
    public static ArrayList<Selectable> getItems(SelectMultiItemAdapter adapter) {
        return adapter.items;
    }

    /**
     * Swaps the shown list without notifying the RecyclerView, so the caller must trigger a
     * redraw.
     */
    public static void setItems(SelectMultiItemAdapter adapter, ArrayList<Selectable> items) {
        adapter.items = items;
    }

    public static ArrayList<Selectable> getAllItems(SelectMultiItemAdapter adapter) {
        return adapter.allItems;
    }

    public static void setAllItems(SelectMultiItemAdapter adapter, ArrayList<Selectable> allItems) {
        adapter.allItems = allItems;
    }

    public static Selectable getFirstItem(SelectMultiItemAdapter adapter) {
        return adapter.firstItem;
    }

    public static SelectionListener getSelectionListener(SelectMultiItemAdapter adapter) {
        return adapter.selectionListener;
    }

    public static Context getContext(SelectMultiItemAdapter adapter) {
        return adapter.context;
    }

    /**
     * Hands out the live map, so changes made through it bypass both the item flags and the
     * listener.
     */
    public static HashMap<String, Selectable> getSelectedMap(SelectMultiItemAdapter adapter) {
        return adapter.selectedMap;
    }

    /**
     * Opens the phone's dialer on the number.
     */
    public static void dialNumber(SelectMultiItemAdapter adapter, String mobile) {
        // Closes any open sheet before the dialer is shown.
        adapter.dismissSheet();
        // ACTION_DIAL only fills in the number, and the user still has to place the call, so no
        // call permission is involved.
        adapter.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    /**
     * A student's sheet: pick or unpick them, call them, or close it.
     */
    public static void onSelectStudent(SelectMultiItemAdapter adapter, StudentBaseModel student) {
        BottomSheetDialog sheet = new BottomSheetDialog(adapter.context);
        sheet.setContentView(R.layout.sheet_select_student);
        TextView select = sheet.findViewById(R.id.tv_select_student);
        // The label follows the flag as it is when the sheet opens. A toggle closes the sheet, so
        // the label cannot go stale while it is shown.
        select.setText(student.isSelected() ? R.string.unselect_student : R.string.select_student);
        select.setOnClickListener(new MultiStudentItemClickListener(adapter, student));
        TextView call = sheet.findViewById(R.id.tv_call_student);
        // The mobile number is formatted into the call_student string.
        call.setText(adapter.context.getString(R.string.call_student, student.getMobile()));
        call.setOnClickListener(new MultiStudentMobileClickListener(adapter, student));
        sheet.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogClickListener(adapter, sheet));
        // Stored so that toggleItem and dialNumber can close this sheet.
        adapter.studentSheet = sheet;
        sheet.show();
    }

    /**
     * Looks up its three views once by id. ll_select_item_top takes the row tap, and rl_selected
     * carries the circle background.
     */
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
