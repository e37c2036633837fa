/*
 * Handles the answer to the folder delete prompt: confirming starts the presenter's delete for the
 * activity's current folder id, and both answers then dismiss the dialog returned by
 * FolderDetailActivity.getProgressDialog.
 */
package app.folderdetail.mvp;

import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import app.payment.dialog.ConfirmDialogListener;

public class FolderDeleteListener implements ConfirmDialogListener {

    public final FolderDetailActivity activity;

    public FolderDeleteListener(FolderDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onConfirm() {
        activity.presenter.deleteFolder(FolderDetailActivity.getFolderId(activity));
        FolderDetailActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onCancel() {
        FolderDetailActivity.getProgressDialog(activity).dismiss();
    }
}
