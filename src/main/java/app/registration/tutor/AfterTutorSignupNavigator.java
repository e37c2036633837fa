/*
 * Handles the post-signup confirm dialog. Confirming starts CheckUserActivity with the intent from
 * its createIntent, while cancelling dismisses the dialog obtained through the activity's static
 * getConfirmDialog. Confirm itself neither dismisses the dialog nor finishes the activity.
 */
package app.registration.tutor;

import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;

import app.payment.dialog.ConfirmDialogListener;

public class AfterTutorSignupNavigator implements ConfirmDialogListener {

    public final AfterTutorSignupActivity activity;

    public AfterTutorSignupNavigator(AfterTutorSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

        activity.startActivity(CheckUserActivity.createIntent(activity));
    }

    @Override
    public void onCancel() {

        AfterTutorSignupActivity.getConfirmDialog(activity).dismiss();
    }
}
