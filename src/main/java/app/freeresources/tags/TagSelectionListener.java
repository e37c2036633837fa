/*
 * Keeps the activity's selected-tag collection in step with the multi-select adapter. An added
 * item goes in once, and a removed item comes out. Both checks rely on the items' equals.
 */
package app.freeresources.tags;

import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;

public class TagSelectionListener implements SelectMultiItemAdapter.SelectionListener {

    public final SelectTagsActivity activity;

    public TagSelectionListener(SelectTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAdded(Selectable item) {
        // The contains check stops an item from being added twice when the adapter reports it
        // again.
        if (!SelectTagsActivity.getSelectedTags(activity).contains(item)) {
            SelectTagsActivity.getSelectedTags(activity).add(item);
        }
    }

    @Override
    public void onItemRemoved(Selectable item) {
        if (SelectTagsActivity.getSelectedTags(activity).contains(item)) {
            SelectTagsActivity.getSelectedTags(activity).remove(item);
        }
    }

    /**
     * Changes in selection state are ignored here; only add and remove events change the
     * collection.
     */
    @Override
    public void onItemChanged(Selectable item, boolean selected) {

    }
}
