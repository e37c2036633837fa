/*
 * Handles the answers to the delete-batch confirmation dialog. Confirming asks the activity's
 * presenter to delete the current batch by its batch code, and both choices close the dialog.
 */
package app.drasavex;

import co.valmera.app.ui.tutor.batchdetails.settings.DrasaVexActivity;

import app.payment.dialog.ConfirmDialogListener;

public class BatchDeleteDialogListener implements ConfirmDialogListener {

    public final DrasaVexActivity activity;

    public BatchDeleteDialogListener(DrasaVexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.presenter.deleteBatch(DrasaVexActivity.getBatch(activity).getBatchCode());
        // The dialog is closed after the delete request starts, so the presenter's progress dialog
        // takes over the screen.
        DrasaVexActivity.getConfirmDialog(activity).dismiss();
    }

    @Override
    public void onCancel() {
        DrasaVexActivity.getConfirmDialog(activity).dismiss();
    }

}
