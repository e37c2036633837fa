/*
 * Passes the download library's end-of-download callbacks on to the owning DownloadTask's
 * listener, tagged with the task's id and destination file. Progress events are dropped.
 */
package app.download;

import lib.download.manager.DownloadStateListener;

import java.io.File;

public class DownloadCallback implements DownloadStateListener {
    public final File file;
    public final int id;
    public final DownloadTask task;

    public DownloadCallback(DownloadTask task, int id, File file) {
        this.task = task;
        this.id = id;
        this.file = file;
    }

    @Override
    public void onProgress(int status, long sentBytes, long totalBytes, int speed) {
    }

    @Override
    public void onDownloadFailed(int status, int errorCode, String errorMessage) {
        // Reports state 3 (failed) with -1 for both byte counts. The error code and message are
        // not passed on.
        DownloadTask.getListener(task).onStateChanged(3, id, file, -1, -1);
    }

    @Override
    public void onDownloadComplete(int status) {
        DownloadTask.getListener(task).onStateChanged(2, id, file, -1, -1);
    }
}
