/*
 * Handles removing an item from the selected list. It drops the student from the activity's
 * selected item list and from its id-keyed map, refreshing the selected adapter in between.
 */
package tutor.selectstudents;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.composemessage.SelectedItemsAdapter;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;

public class SelectedItemRemovalListener implements SelectedItemsAdapter.OnItemRemovedListener {
    public final SelectStudentFromBatchesActivity activity;

    public SelectedItemRemovalListener(SelectStudentFromBatchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(Selectable adapterModel) {
        // The cast expects every removed item to be a StudentBaseModel. The list removes the
        // object itself, while the map removes by student id.
        StudentBaseModel studentBaseModel = (StudentBaseModel) adapterModel;
        SelectStudentFromBatchesActivity.getSelectedItems(activity).remove(adapterModel);
        SelectStudentFromBatchesActivity.getSelectedItemsAdapter(activity).notifyDataSetChanged();
        SelectStudentFromBatchesActivity.getSelectedStudentMap(activity).remove(studentBaseModel.getStudentId());
    }
}
