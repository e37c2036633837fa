/*
 * Runs a download on a background thread, taking the id from a Message's arg1 and the URL from its
 * data Bundle. startDownload asks the listener for a destination file and reports state 1. It then
 * queues a request whose DownloadCallback reports the end state later. The listener must be set
 * before the task executes, because both methods call it.
 */
package app.download;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import app.shared.core.utils.AppController;

import lib.download.manager.DefaultRequestPolicy;
import lib.download.manager.FileDownloadRequest;

import java.io.File;

public class DownloadTask extends AsyncTask<Message, Void, Void> {
    public DownloadTaskListener listener;

    public interface DownloadTaskListener {
        void onTaskFinished(int id);

        // state: 1 started, 2 completed, 3 failed
        void onStateChanged(int state, int id, File file, long downloadedBytes, long totalBytes);

        File resolveFile(String url);
    }

    /**
     * Lets DownloadCallback reach the listener of the task it belongs to.
     */
    public static DownloadTaskListener getListener(DownloadTask task) {
        return task.listener;
    }

    public void setListener(DownloadTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Message... params) {
        Message msg = params[0];
        int range = msg.arg1;
        Bundle data = msg.getData();
        if (data != null) {
            if (data.getString("param_download_url") != null) {
                startDownload(range, data.getString("param_download_url"));
            } else {
                // A Bundle without a URL is reported as failed (3), with a null file.
                this.listener.onStateChanged(3, range, null, -1, -1);
            }
        }
        DownloadTaskListener downloadTaskListener = this.listener;
        if (downloadTaskListener != null) {
            // This fires once the request is queued, or when the Bundle is null, not when the
            // download ends; completion arrives later through DownloadCallback.
            downloadTaskListener.onTaskFinished(msg.arg1);
        }
        return null;
    }

    public final void startDownload(int id, String url) {
        File file = this.listener.resolveFile(url);
        this.listener.onStateChanged(1, id, file, -1, -1);
        FileDownloadRequest request = new FileDownloadRequest(Uri.parse(url));
        request.setRetryPolicy(new DefaultRequestPolicy());
        request.setDestinationUri(Uri.parse(file.getAbsolutePath()));
        request.setStatusListener(new DownloadCallback(this, id, file));
        AppController.getInstance().getDownloadManager().add(request);
    }
}
