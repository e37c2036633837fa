/*
 * Runs a chat attachment upload off the main thread. doInBackground reads a ResultReceiver and a
 * MessageV2 from the android.os.Message's data and uploads the file when the message has a local
 * attachment path, then reports the Message's arg1 to an optional listener. Upload results reach
 * the receiver through UploadCallback, not through the listener.
 */
package app.chat.send;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;

import co.valmera.app.data.model.chatV2.MessageV2;

import app.deeplink2.ErrorLogger;
import app.deeplink2.FileUploader;

import java.io.File;

public class UploadTask extends AsyncTask<Message, Void, Void> {
    public static String TAG = "e";
    /**
     * Optional; with none set, the task finishes without reporting arg1.
     */
    public ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Message... params) {
        // Only the first Message is read, so params must hold at least one.
        Message message = params[0];
        Bundle data = message.getData();
        ResultReceiver rs = data.getParcelable("param_result_receiver");
        MessageV2 messageV2 = data.getParcelable("param_message");

        try {
            // A null message or an empty local path skips the upload; any exception is logged and
            // the listener is still called below.
            if (messageV2 != null && !TextUtils.isEmpty(messageV2.getMessageAttachmentLocalPath())) {
                uploadAttachment(messageV2, rs);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        if (listener != null) {
            // arg1 comes back unchanged whether the upload ran, was skipped or threw.
            listener.onResult(message.arg1);
        }

        return null;
    }

    public final void uploadAttachment(MessageV2 message, ResultReceiver rs) {
        File file = new File(message.getMessageAttachmentLocalPath());
        FileUploader fileUploader = new FileUploader(file, "n4hek8ug");
        fileUploader.setCallback(new UploadCallback(this, message, rs));
        fileUploader.upload();
    }

    /**
     * Told the arg1 of the processed Message once doInBackground's work is done.
     */
    public interface ResultCallback {
        void onResult(int result);
    }
}
