/*
 * Handles the result of uploading a file: on success it shows a "Step 2 of 2" progress and has the
 * presenter add the uploaded attachment to the activity's current folder; on failure it hides the
 * upload progress and shows a try-again message.
 */
package app.folderdetail.mvp;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import app.payment.callback.UploadCallback;

public class AttachmentUploadCallback implements UploadCallback {

    public final FolderDetailActivity activity;

    public AttachmentUploadCallback(FolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess(Attachment attachment) {
        activity.showProgress("Step 2 of 2", "Updating folder...");
        activity.presenter.addAttachment(FolderDetailActivity.getFolderId(activity), attachment);
    }

    @Override
    public void onUploadError(Exception e) {
        activity.hideUploadProgress();
        activity.showMessage("Error uploading attachments !!\nTry again..");
    }
}
