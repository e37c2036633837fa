/*
 * Forwards a dialog's submit action to the select screen, finishing that screen with the item
 * currently chosen in its adapter.
 */
package app.ui.batch.selectitem.mvp;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;

import app.android.core.ui.common.dialog.listener.ActionDoneListener;

public class SelectActivityDoneListener implements ActionDoneListener {

    public final SelectActivity activity;

    public SelectActivityDoneListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void submitSelection() {
        // With nothing selected the submit is ignored and the screen stays open.
        if(SelectActivity.getItemsAdapter(activity).getSelectedItem() != null) {
            SelectActivity.finishWithSelection(activity, SelectActivity.getItemsAdapter(activity).getSelectedItem());
        }
    }
}
