/*
 * Answers the confirm dialog for switching a student's active status. Confirming asks the
 * activity's presenter to flip the status for the student and batch now shown. Cancelling
 * dismisses the status dialog through the activity's static accessor.
 */
package app.tutor.studentdetails;

import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import app.deeplink2.AppConstants;
import app.payment.dialog.ConfirmDialogListener;

public class StudentActiveToggleListener implements ConfirmDialogListener {

    public final StudentDetailsActivity activity;

    public StudentActiveToggleListener(StudentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The value sent is the opposite of the current state: an active student is sent YesNo.NO
        // and an inactive one YesNo.YES. The student id and batch code are read from the activity
        // when the user confirms.
        activity.presenter.updateStudentStatus(StudentDetailsActivity.getStudentDetails(activity).getStudentId(),
                StudentDetailsActivity.getBatchCode(activity), StudentDetailsActivity.isStudentActive(activity) ? AppConstants.YesNo.NO.getValue() : AppConstants.YesNo.YES.getValue());
    }

    @Override
    public void onCancel() {
        // Only the cancel path dismisses the dialog here.
        StudentDetailsActivity.getStatusDialog(activity).dismiss();
    }
}
