/*
 * Carries on with a broadcast once its attachment has uploaded. On success it shows the second
 * progress step and sends the broadcast to the activity's selected items, with a message built
 * from the uploaded URL. On error it resets the sending state and shows a retry message.
 */
package app.tutor.messaging;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;

import app.payment.callback.UploadCallback;

public class BroadcastUploadCallback implements UploadCallback {
    public final CreateMessageActivity activity;

    public BroadcastUploadCallback(CreateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess(Attachment attachment) {
        activity.showProgress("Step 2 of 2", "Sending Broadcast message...");
        // The message is built from the URL the upload returned, not from the local file.
        activity.presenter.sendBroadcast(CreateMessageActivity.getSelectedItems(activity), CreateMessageActivity.buildAttachmentMessage(activity, attachment.getUrl()));
    }

    @Override
    public void onUploadError(Exception e) {
        activity.resetSendingState();
        activity.showError("Error uploading attachments !!\nTry again..");
    }
}
