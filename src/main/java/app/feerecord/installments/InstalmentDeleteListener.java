/*
 * Answers the confirm dialog for removing one instalment from the presenter's list. Confirming
 * removes the entry at the stored position and refreshes the activity's adapter, unless one or no
 * instalment is left, in which case it shows a toast instead. Cancelling only dismisses the
 * dialog.
 */
package app.feerecord.installments;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

public class InstalmentDeleteListener implements ConfirmDialogListener {

    public final InstalmentActionListener adapterListener;
    public final ConfirmDialog dialog;
    public final int position;

    public InstalmentDeleteListener(InstalmentActionListener adapterListener, ConfirmDialog dialog, int position) {
        this.adapterListener = adapterListener;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // For example, with 1 instalment the size is 1, which is below 2, so nothing is removed.
        // With 3 instalments, the item at the position goes and 2 remain. The removal only changes
        // memory; no request is sent here.
        if (adapterListener.activity.presenter.getInstalments().size() < 2) {
            dialog.dismiss();
            adapterListener.activity.showToast("Minimum 1 instalment required !!");
            return;
        }

        // List.remove(int) shifts the later items down, and a position outside the list throws
        // IndexOutOfBoundsException.
        adapterListener.activity.presenter.getInstalments().remove(position);
        PaymentsInstallmentsActivity.getAdapter(adapterListener.activity).notifyDataSetChanged();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
