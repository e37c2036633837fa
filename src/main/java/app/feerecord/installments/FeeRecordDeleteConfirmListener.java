/*
 * Handles the two answers of the confirm dialog for deleting the whole fee record. Confirming
 * starts the presenter's delete request for the presenter's stored caretaker role and then
 * dismisses the dialog; cancelling only dismisses it.
 */
package app.feerecord.installments;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

public class FeeRecordDeleteConfirmListener implements ConfirmDialogListener {

    public final PaymentsInstallmentsActivity activity;
    public final ConfirmDialog dialog;

    public FeeRecordDeleteConfirmListener(PaymentsInstallmentsActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The request runs asynchronously, so the dialog closes at once. The presenter reports
        // success or failure to the view later.
        activity.presenter.deleteFeeRecord(activity.presenter.getRole());
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
