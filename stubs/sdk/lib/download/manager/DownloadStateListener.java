package lib.download.manager;

/**
 * Stand-in for the download-queue library the app calls under this name (not served by any
 * registry): hears a request's progress and end, by the request's id.
 */
public interface DownloadStateListener {
    void onProgress(int id, long downloadedBytes, long totalBytes, int progress);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    void onDownloadComplete(int id);
}
