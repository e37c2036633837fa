/*
 * Reacts to the add-item dialog. On add, it asks the presenter to create a course or a subject
 * under the screen's parent id, choosing by the screen's item type. On add and on cancel alike, it
 * clears and resets the dialog.
 */
package app.ui.batch.selectitem.mvp;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;

import app.payment.listeners.AddStudyMaterialListener;
import app.deeplink2.AppConstants;

public class SelectItemListener implements AddStudyMaterialListener {

    public final SelectActivity activity;

    public SelectItemListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(String text) {
        SelectActivity.getAddItemDialog(activity).setInputText("");
        SelectActivity.getAddItemDialog(activity).reset();
    }

    @Override
    public void onAdd(String text) {
        // Any other item type sends no request, yet the dialog is still cleared below.
        if(SelectActivity.getItemType(activity) == AppConstants.ItemType.Course) {
            activity.presenter.addCourse(text, SelectActivity.getParentId(activity));
        } else if(SelectActivity.getItemType(activity) == AppConstants.ItemType.Subject) {
            activity.presenter.addSubject(text, SelectActivity.getParentId(activity));
        }
        SelectActivity.getAddItemDialog(activity).setInputText("");
        SelectActivity.getAddItemDialog(activity).reset();
    }
}
