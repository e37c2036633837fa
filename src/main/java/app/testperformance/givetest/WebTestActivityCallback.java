package app.testperformance.givetest;

import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity;

import app.payment.dialog.ConfirmDialogListener;

/**
 * Confirm dialog listener for WebTestActivity: confirming closes the dialog (the test stays open),
 * cancelling closes the screen.
 */
public class WebTestActivityCallback implements ConfirmDialogListener {
    public final WebTestActivity activity;

    public WebTestActivityCallback(WebTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        WebTestActivity.getDialogHelper(activity).dismiss();
    }

    @Override
    public void onCancel() {
        // Cancel finishes the whole activity, not just the dialog.
        activity.finish();
    }
}
