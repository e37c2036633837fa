package com.downloader;

/**
 * Stand-in for PRDownloader's listener (the library is not served): how a download ended.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
