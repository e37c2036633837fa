/*
 * Reports a chat attachment upload's outcome through a ResultReceiver. On success the message gets
 * the uploaded file's URL and is sent with code 1; on error it is marked not sent and sent with
 * code 2, both under the key "message".
 */
package app.chat.send;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import co.valmera.app.data.model.chatV2.MessageStatus;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.data.model.notices.history.Attachment;


public class UploadCallback implements app.payment.callback.UploadCallback {
    public final ResultReceiver resultReceiver;
    public final UploadTask uploadTask;
    public final MessageV2 message;

    public UploadCallback(UploadTask uploadTask, MessageV2 message, ResultReceiver resultReceiver) {
        this.uploadTask = uploadTask;
        this.message = message;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void onUploadSuccess(Attachment attachment) {
        Log.d(UploadTask.TAG, attachment.getFileName() + " uploaded");
        // Only the URL is set on success; the message status is not changed here.
        message.setMessageAttachmentUrl(attachment.getUrl());
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        resultReceiver.send(1, bundle);
    }

    @Override
    public void onUploadError(Exception e) {
        Log.d(UploadTask.TAG, "Uploaded failed");
        // The status is set before parcelling, so the receiver gets the message already marked not
        // sent.
        message.setMessageStatus(MessageStatus.NOT_SENT.getStatus());
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        resultReceiver.send(2, bundle);
    }
}
