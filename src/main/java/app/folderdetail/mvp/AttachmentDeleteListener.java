/*
 * Handles the answer to a prompt about removing one attachment: confirming asks the activity's
 * presenter to delete that attachment from the current folder, and either answer closes the
 * dialog. The attachment and dialog are fixed at construction, so each prompt needs its own
 * listener.
 */
package app.folderdetail.mvp;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import app.payment.dialog.ConfirmDialog;
import app.payment.dialog.ConfirmDialogListener;

public class AttachmentDeleteListener implements ConfirmDialogListener {
    public final FolderDetailActivity activity;
    public final ConfirmDialog dialog;
    public final Attachment attachment;

    public AttachmentDeleteListener(FolderDetailActivity activity, ConfirmDialog dialog, Attachment attachment) {
        this.activity = activity;
        this.dialog = dialog;
        this.attachment = attachment;
    }

    @Override
    public void onConfirm() {
        // The folder id is read from the activity at confirm time, not stored here.
        activity.presenter.deleteAttachment(FolderDetailActivity.getFolderId(activity), attachment);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
