/*
 * onUploadSuccess hands over the Attachment describing the uploaded file; onUploadError hands over
 * the exception that stopped the upload.
 */
package app.payment.callback;

import co.valmera.app.data.model.notices.history.Attachment;

/**
 * The outcome of a file upload (app.deeplink2.FileUploader), on the main thread.
 */
public interface UploadCallback {

    void onUploadSuccess(Attachment attachment);

    void onUploadError(Exception e);
}
