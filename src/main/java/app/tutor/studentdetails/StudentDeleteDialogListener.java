/*
 * Handles the delete confirmation dialog. Confirming asks the activity's presenter to remove the
 * shown student from the current batch, and cancelling dismisses that dialog through the
 * activity's static accessor.
 */
package app.tutor.studentdetails;

import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import app.payment.dialog.ConfirmDialogListener;

public class StudentDeleteDialogListener implements ConfirmDialogListener {

    public final StudentDetailsActivity activity;

    public StudentDeleteDialogListener(StudentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The student id and batch code are read from the activity when the user confirms, not
        // when the listener is built.
        activity.presenter.deleteStudent(StudentDetailsActivity.getStudentDetails(activity).getStudentId(), StudentDetailsActivity.getBatchCode(activity));
    }

    @Override
    public void onCancel() {
        StudentDetailsActivity.getDeleteDialog(activity).dismiss();
    }
}
