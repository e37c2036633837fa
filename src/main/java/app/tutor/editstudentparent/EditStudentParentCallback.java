/*
 * Confirm-dialog listener for removing a parent from a student: confirming starts the delete
 * through the activity's presenter, and either choice closes the dialog.
 */
package app.tutor.editstudentparent;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

public class EditStudentParentCallback implements ConfirmDialogListener {

    public final EditStudentParentActivity activity;
    public final ConfirmDialog callback;

    public EditStudentParentCallback(EditStudentParentActivity activity, ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // A missing param_student_id extra becomes 0, and the presenter's user must already be set
        // because its parent id is read here.
        activity.presenter.deleteParent(activity.getIntent().getIntExtra("param_student_id", 0), activity.presenter.getUser().getParentId());
        callback.dismiss();

    }

    @Override
    public void onCancel() {
        callback.dismiss();
    }
}
