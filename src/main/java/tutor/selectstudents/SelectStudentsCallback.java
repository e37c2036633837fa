/*
 * When a dialog action finishes, attaches a new StudentSelectionListener to the activity's
 * students adapter.
 */
package tutor.selectstudents;

import app.client.core.ui.common.dialogs.listeners.ActionDoneListener;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;

public class SelectStudentsCallback implements ActionDoneListener {
    public final SelectStudentFromBatchesActivity activity;

    public SelectStudentsCallback(SelectStudentFromBatchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionDone() {
        // Passes this callback rather than the activity, so the listener reaches the activity
        // through owner.activity.
        SelectStudentFromBatchesActivity.getStudentsAdapter(activity).setSelectionListener(new StudentSelectionListener(this));
    }
}
