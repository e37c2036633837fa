package feemanagement.settings.structures;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;

import app.payment.dialog.ConfirmDialog;

import com.tuition.app.ui.payment.common.listener.ConfirmDialogListener;

/**
 * Confirmation dialog callbacks for deleting a fee structure at a given position.
 */
public class DeleteStructureDialogListener implements ConfirmDialogListener {

    public final StructuresSettingsActivity activity;
    public final ConfirmDialog             dialog;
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
        // The position is passed as the structure id, and the presenter's role is passed as
        // caretakerTutorId.
        StructuresMvpPresenter<StructuresMvpView> presenter = activity.presenter;
        presenter.deleteStructure(position, presenter.getRole());
        // The dialog is dismissed right after the request starts; the progress dialog stays until
        // the presenter hides it.
        dialog.dismissDialog();
    }

    @Override
    public void onCancel() {
        // Cancel
        dialog.dismissDialog();
    }
}
