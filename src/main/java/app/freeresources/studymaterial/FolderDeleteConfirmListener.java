/*
 * Handles the answer to a delete-folder confirmation. Confirming asks the fragment's presenter to
 * delete the captured folder by its id. Both confirming and cancelling close the dialog.
 */
package app.freeresources.studymaterial;

import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

public class FolderDeleteConfirmListener implements ConfirmDialogListener {
    public final StudyMaterialFragment fragment;
    public final ConfirmDialog dialog;
    public final FolderModel folder;

    public FolderDeleteConfirmListener(StudyMaterialFragment fragment, ConfirmDialog dialog, FolderModel folder) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.folder = folder;
    }

    @Override
    public void onConfirm() {
        // Only the folder's id reaches the presenter. The request is made before the dialog is
        // dismissed, so the dialog stays open until the call has been started.
        fragment.presenter.deleteFolder(folder.getId());
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
