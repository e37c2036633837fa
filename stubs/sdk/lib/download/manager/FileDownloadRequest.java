package lib.download.manager;

import android.net.Uri;

/**
 * Stand-in for the download-queue library's request (not served by any registry): a URL to save
 * to a file.
 */
public class FileDownloadRequest {

    private final Uri uri;
    private Uri destinationUri;
    private DefaultRequestPolicy retryPolicy = new DefaultRequestPolicy();
    private DownloadStateListener statusListener;
    int id;

    public FileDownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public FileDownloadRequest setRetryPolicy(DefaultRequestPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public FileDownloadRequest setDestinationUri(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public FileDownloadRequest setStatusListener(DownloadStateListener statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri getDestinationUri() {
        return destinationUri;
    }

    DefaultRequestPolicy getRetryPolicy() {
        return retryPolicy;
    }

    DownloadStateListener getStatusListener() {
        return statusListener;
    }
}
