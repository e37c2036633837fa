/*
 * Second step of an attachment upload. When the file upload succeeds, it shows a progress dialog
 * and asks the presenter to attach the result to the folder from PARAM_ID. When the upload fails,
 * it hides the dialog and shows an error.
 */
package app.ui.freeresources.multilevelfolder;

import app.payment.callback.UploadCallback;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity;

public class MultilevelFolderUploadListener implements UploadCallback {
    public final MultilevelFolderDetailsActivity activity;

    public MultilevelFolderUploadListener(MultilevelFolderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess(Attachment attachment) {
        activity.showProgressDialog("Step 2 of 2", "Updating folder...");
        // Here a missing PARAM_ID extra reads as -1, whereas the confirm listeners use 0.
        activity.presenter.uploadAttachment(activity.getIntent().getIntExtra("PARAM_ID", -1), attachment);
    }

    @Override
    public void onUploadError(Exception e) {
        activity.hideProgressDialog();
        activity.showErrorMessage("Error uploading attachments !!\nTry again..");
    }
}
