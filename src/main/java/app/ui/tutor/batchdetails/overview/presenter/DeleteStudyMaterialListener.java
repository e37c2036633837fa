/*
 * Answers the confirm dialog for removing a batch's study material link: confirming asks the
 * fragment's presenter to clear the link for the fragment's batch and then dismisses the dialog;
 * cancelling only dismisses it.
 */
package app.ui.tutor.batchdetails.overview.presenter;

import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

public class DeleteStudyMaterialListener implements ConfirmDialogListener {


    public final OverviewFragment fragment;
    public final ConfirmDialog dialog;

    public DeleteStudyMaterialListener(OverviewFragment fragment, ConfirmDialog dialog) {

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {

        // The batch code comes from the fragment's current batch details, which must exist when
        // the user confirms; the request starts before the dialog closes.
        fragment.presenter.deleteStudyMaterial(OverviewFragment.getBatchDetails(fragment).getBatchCode());
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
