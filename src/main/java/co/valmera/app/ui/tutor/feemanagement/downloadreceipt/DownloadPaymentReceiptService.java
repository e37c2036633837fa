/*
 * Runs one background download per start request and reports each one in a notification.
 * onStartCommand hands the caller's bundle to a DownloadTask, using this service as its listener.
 * The task asks resolveFile where to save and calls onStateChanged as the download moves on. The
 * notification for an id is replaced as the state changes, and the service asks to stop once a
 * download ends.
 */
package co.valmera.app.ui.tutor.feemanagement.downloadreceipt;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import co.nedstark.icsa.R;

import app.download.DownloadTask;

import java.io.File;

/**
 * Downloads a receipt (the bundle "param_bundle" holds its "param_download_url") into the app's
 * downloads folder, telling the user in a notification when it starts and how it ends.
 */
public class DownloadPaymentReceiptService extends Service implements DownloadTask.DownloadTaskListener {

    private static final String CHANNEL = "downloads";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves params null, so the task's message carries no bundle.
        Bundle params = intent != null ? intent.getBundleExtra("param_bundle") : null;
        Message message = Message.obtain();
        // The start id travels in arg1 with the request.
        message.arg1 = startId;
        message.setData(params);
        DownloadTask task = new DownloadTask();
        task.setListener(this);
        task.execute(message);
        // A service killed mid-download is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public File resolveFile(String url) {
        // This is the app's own external downloads folder; when external storage is unavailable
        // this is null and the internal files directory is used instead.
        File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Only the last path segment becomes the file name, so a URL ending in /receipts/r1.pdf
        // saves as r1.pdf, and a second receipt with the same name lands on the same file.
        return new File(folder != null ? folder : getFilesDir(), new File(Uri.parse(url).getLastPathSegment()).getName());
    }

    @Override
    public void onStateChanged(int state, int id, File file, long downloadedBytes, long totalBytes) {
        String name = file != null ? file.getName() : "";
        // State 1 means started and 2 means done; every other value is treated as failed.
        int text = state == 1 ? R.string.download_started : state == 2 ? R.string.download_done : R.string.download_failed;
        NotificationManager notifications = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel is created on every update on API 26 and later; creating a channel that
            // already exists leaves it as it is.
            notifications.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Using id as the notification id makes the end notice replace the start notice of the
        // same download.
        notifications.notify(id, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_file)
                .setContentTitle(getString(text, name))
                .build());
        if (state != 1) {
            // With id as a start id, stopSelf(int) stops the service only when it is the latest
            // start, so a later download that is still running keeps the service alive.
            stopSelf(id);
        }
    }

    @Override
    public void onTaskFinished(int id) {
    }
}
