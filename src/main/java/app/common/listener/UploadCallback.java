package app.common.listener;

import co.valmera.app.data.model.notices.history.Attachment;

/**
 * Hears how a FileUploader upload ended: the uploaded file, or why it failed.
 */
public interface UploadCallback {

    void onUploadSuccess(Attachment attachment);

    void onUploadError(Exception e);
}
