package com.downloader;

/**
 * Stand-in for the file-download library the app calls (PRDownloader, which no registry serves):
 * hears how a download ended.
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
