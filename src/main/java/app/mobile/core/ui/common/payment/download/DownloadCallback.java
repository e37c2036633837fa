/*
 * onDownloaded receives the local path of the saved file; onFailed receives a message describing
 * why the download failed.
 */
package app.mobile.core.ui.common.payment.download;

/**
 * Hears how the download of an attachment ended.
 */
public interface DownloadCallback {

    void onDownloaded(String filePath);

    void onFailed(String message);
}
