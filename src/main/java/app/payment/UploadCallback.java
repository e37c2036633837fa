package app.payment;

import co.valmera.app.data.model.notices.history.Attachment;

/**
 * Hears how an upload of a file to the media store ended.
 */
public interface UploadCallback {

    void onUploadSuccess(Attachment attachment);

    void onUploadError(Exception e);
}
