/*
 * Keeps the activity's selected-students map and recipients row in step with check changes in the
 * students list. Adding a student stores it by id and shows the row. Removing a student deletes it
 * and hides the row once the selected list is empty. Both paths call refreshSelectedItems after
 * changing the map.
 */
package tutor.selectstudents;

import android.view.View;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemAdapter;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;

public class StudentSelectionListener implements SelectMultiItemAdapter.SelectionListener {
    public final SelectStudentsCallback owner;

    public StudentSelectionListener(SelectStudentsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAdded(Selectable adapterModel) {
        owner.activity.ll_recipients.setVisibility(View.VISIBLE);
        StudentBaseModel studentBaseModel = (StudentBaseModel) adapterModel;
        // Keyed by student id, so selecting the same student twice keeps a single entry.
        SelectStudentFromBatchesActivity.getSelectedStudentMap(owner.activity).put(studentBaseModel.getStudentId(), studentBaseModel);
        SelectStudentFromBatchesActivity.refreshSelectedItems(owner.activity);
    }

    @Override
    public void onItemRemoved(Selectable adapterModel) {
        StudentBaseModel studentBaseModel = (StudentBaseModel) adapterModel;
        SelectStudentFromBatchesActivity.getSelectedStudentMap(owner.activity).remove(studentBaseModel.getStudentId());
        SelectStudentFromBatchesActivity.refreshSelectedItems(owner.activity);

        // The emptiness test reads the selected list after the refresh, not the map. A row hidden
        // here is shown again by the next onItemAdded.
        if (SelectStudentFromBatchesActivity.getSelectedItems(owner.activity).size() < 1) {
            owner.activity.ll_recipients.setVisibility(View.GONE);
        }
    }

    /**
     * The add and remove callbacks handle every change, so this callback does nothing.
     */
    @Override
    public void onItemChanged(Selectable adapterModel, boolean checked) {

    }
}
