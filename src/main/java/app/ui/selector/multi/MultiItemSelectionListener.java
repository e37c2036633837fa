/*
 * Keeps the activity's selected-items list in step with toggles reported by the adapter. Additions
 * are appended only when absent, so this path adds no duplicates. Removals drop the item, switch
 * the done action off and redraw the options menu.
 */
package app.ui.selector.multi;

import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;

public class MultiItemSelectionListener implements SelectMultiItemAdapter.SelectionListener {
    public final SelectMultiItemActivity activity;

    public MultiItemSelectionListener(SelectMultiItemActivity activity) {
        this.activity = activity;
    }

    @Override // co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter.SelectionListener
    public void onItemAdded(Selectable selectable) {
        if (!SelectMultiItemActivity.getSelectedItems(this.activity).contains(selectable)) {
            SelectMultiItemActivity.getSelectedItems(this.activity).add(selectable);
        }
    }

    @Override // co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter.SelectionListener
    public void onItemRemoved(Selectable selectable) {
        if (SelectMultiItemActivity.getSelectedItems(this.activity).contains(selectable)) {
            SelectMultiItemActivity.getSelectedItems(this.activity).remove(selectable);
        }
        // Removing any item disables done even if other items remain selected;
        // invalidateOptionsMenu makes the menu be rebuilt so the disabled state shows.
        SelectMultiItemActivity.setDoneEnabled(this.activity, false);
        this.activity.invalidateOptionsMenu();
    }

    @Override // co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter.SelectionListener
    public void onItemChanged(Selectable selectable, boolean selected) {
    }
}
