/*
 * Keeps the compose screen in step when a selected item is removed. It drops the item from the
 * activity's selection, rewrites the selected-count label with the new size, and then refreshes
 * the selected-items adapter.
 */
package app.tutor.messaging;

import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.composemessage.SelectedItemsAdapter;
import co.nedstark.icsa.R;

public class SelectedItemRemovedListener implements SelectedItemsAdapter.OnItemRemovedListener {
    public final CreateMessageActivity activity;

    public SelectedItemRemovedListener(CreateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(Selectable removedItem) {
        // The item is removed before the label is set, so the label shows the reduced count.
        CreateMessageActivity.getSelectedItems(activity).remove(removedItem);
        activity.selected_text.setText((activity.getString(R.string.selected_text, CreateMessageActivity.getSelectedItems(activity).size())));
        CreateMessageActivity.getSelectedItemsAdapter(activity).notifyDataSetChanged();
    }
}
