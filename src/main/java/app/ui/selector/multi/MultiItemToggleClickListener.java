/*
 * Toggles one row's selection in the multi-item list when clicked, keeping three things in step:
 * the Selectable's own flag, the adapter's selected map keyed by item id, and the row's circle
 * background. The selection listener, if set, gets onItemChanged with the new state, then
 * onItemRemoved or onItemAdded, before the map is updated and the list is redrawn.
 */
package app.ui.selector.multi;

import android.view.View;

import androidx.core.content.ContextCompat;

import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;
import co.nedstark.icsa.R;

public class MultiItemToggleClickListener implements View.OnClickListener {
    public final SelectMultiItemAdapter adapter;
    public final SelectMultiItemAdapter.SelectItemViewHolder holder;
    public final Selectable selectable;

    public MultiItemToggleClickListener(SelectMultiItemAdapter selectMultiItemAdapter, Selectable selectable, SelectMultiItemAdapter.SelectItemViewHolder selectItemViewHolder) {
        this.adapter = selectMultiItemAdapter;
        this.selectable = selectable;
        this.holder = selectItemViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks on the adapter's first item do not toggle it
        if (SelectMultiItemAdapter.getFirstItem(this.adapter) != null && this.selectable.getItemId().equals(SelectMultiItemAdapter.getFirstItem(this.adapter).getItemId())) {
            return;
        }
        // The state before the toggle picks the branch: an item that was selected is deselected
        // (gray outline, removed), otherwise it is selected (green fill, added).
        boolean selected = this.selectable.isSelected();
        this.selectable.setIsSelected(!selected);
        if (SelectMultiItemAdapter.getSelectionListener(this.adapter) != null) {
            SelectMultiItemAdapter.getSelectionListener(this.adapter).onItemChanged(this.selectable, this.selectable.isSelected());
        }
        if (selected) {
            this.holder.rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(SelectMultiItemAdapter.getContext(this.adapter), R.drawable.shape_circle_filled_white_gray_outline));
            if (SelectMultiItemAdapter.getSelectionListener(this.adapter) != null) {
                SelectMultiItemAdapter.getSelectionListener(this.adapter).onItemRemoved(this.selectable);
            }
            if (SelectMultiItemAdapter.getSelectedMap(this.adapter).containsKey(this.selectable.getItemId())) {
                SelectMultiItemAdapter.getSelectedMap(this.adapter).remove(this.selectable.getItemId());
            }
        } else {
            this.holder.rl_selected.setBackgroundDrawable(ContextCompat.getDrawable(SelectMultiItemAdapter.getContext(this.adapter), R.drawable.shape_circle_filled_green));
            if (SelectMultiItemAdapter.getSelectionListener(this.adapter) != null) {
                SelectMultiItemAdapter.getSelectionListener(this.adapter).onItemAdded(this.selectable);
            }
            // The map is keyed by getItemId, so put is skipped when that id is already present and
            // the existing entry for it is kept.
            if (!SelectMultiItemAdapter.getSelectedMap(this.adapter).containsKey(this.selectable.getItemId())) {
                SelectMultiItemAdapter.getSelectedMap(this.adapter).put(this.selectable.getItemId(), this.selectable);
            }
        }
        // Refreshes every row, not only the clicked one.
        this.adapter.notifyDataSetChanged();
    }
}
