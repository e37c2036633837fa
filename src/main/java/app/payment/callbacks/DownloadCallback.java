package app.payment.callbacks;

/**
 * Hears how the download of an attachment ended.
 */
public interface DownloadCallback {

    void onDownloadError(String msg);

    void onDownloadSuccess(String absolutePath);
}
