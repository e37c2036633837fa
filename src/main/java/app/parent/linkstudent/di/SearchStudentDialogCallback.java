/*
 * Answers the activity's confirm dialog. Both buttons dismiss it, and confirm also requests an OTP
 * for the selected student's mobile number.
 */
package app.parent.linkstudent.di;

import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;

import app.payment.dialog.ConfirmDialogListener;

public class SearchStudentDialogCallback implements ConfirmDialogListener {
    public final SearchStudentActivity activity;

    public SearchStudentDialogCallback(SearchStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        SearchStudentActivity.getConfirmDialog(activity).dismiss();
    }

    @Override
    public void onConfirm() {
        SearchStudentActivity.getConfirmDialog(activity).dismiss();
        // The mobile number is cut to its last ten characters before the OTP request, so
        // "+919876543210" is sent as "9876543210".
        SearchStudentActivity.requestOtp(
                activity,
                activity.presenter.trimPhoneNumber(SearchStudentActivity.getSelectedStudent(activity).getMobile())
        );
    }
}
