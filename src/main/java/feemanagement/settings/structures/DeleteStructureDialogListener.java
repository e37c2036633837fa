/*
 * Handles the answer to a delete confirmation for one entry in the structures list. Confirming
 * shows a progress dialog, asks the activity's presenter to delete that entry, and closes the
 * dialog. Cancelling only closes the dialog.
 */
package feemanagement.settings.structures;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;

import app.payment.dialog.ConfirmDialog;

import app.payment.dialog.ConfirmDialogListener;

public class DeleteStructureDialogListener implements ConfirmDialogListener {

    public final StructuresSettingsActivity activity;
    public final ConfirmDialog             dialog;
    /**
     * Index into activity.structures that is read only when onConfirm runs, so it must still point
     * at the intended entry at that moment.
     */
    public final int                       position;

    public DeleteStructureDialogListener(StructuresSettingsActivity activity, ConfirmDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // Confirm
        activity.showProgressDialog("Deleting template...");
        // The structure at the position is deleted, and the presenter's role is passed as
        // caretakerTutorId.
        StructuresMvpPresenter<StructuresMvpView> presenter = activity.presenter;
        presenter.deleteStructure(activity.structures.get(position).getId(), presenter.getRole());
        // Dismissed right after the request is started, so the progress dialog stays open while
        // the presenter works.
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        // Cancel
        dialog.dismiss();
    }
}
