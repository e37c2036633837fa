/*
 * Confirm-dialog callback for deleting a folder. Confirming removes the folder through the
 * fragment's presenter. Cancelling only closes the dialog.
 */
package app.tutor.batch.resources;

import co.valmera.app.data.model.freeresources.FolderModel;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

public class FolderDeleteConfirmListener implements ConfirmDialogListener {

    public final ResourcesFragment fragment;
    public final ConfirmDialog confirmDialog;
    public final FolderModel folderModel;

    public FolderDeleteConfirmListener(ResourcesFragment fragment, ConfirmDialog confirmDialog, FolderModel folderModel){
        this.fragment = fragment;
        this.confirmDialog = confirmDialog;
        this.folderModel = folderModel;
    }

    @Override
    public void onConfirm() {
       // Co-owners go through deleteFolder with the resource-folder flag set. Others go through
       // loadFolderMove with the batch code, so the presenter's batch must already be set. The
       // dialog closes in either case.
       if (fragment.presenter.isCoowner() )
            fragment.presenter.deleteFolder(folderModel.getId(), true);
        else
            fragment.presenter.loadFolderMove(folderModel.getId(), fragment.presenter.getBatch().getBatchCode());

       confirmDialog.dismiss();
    }

    @Override
    public void onCancel() {
        confirmDialog.dismiss();
    }
}
