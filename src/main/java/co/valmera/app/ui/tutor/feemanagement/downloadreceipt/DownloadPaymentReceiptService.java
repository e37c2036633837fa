package co.valmera.app.ui.tutor.feemanagement.downloadreceipt;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import co.nedstark.icsa.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a payment receipt (the URL in "param_bundle" / "param_download_url") to the app's
 * downloads folder, and tells the user with a notification.
 */
public class DownloadPaymentReceiptService extends IntentService {

    private static final String CHANNEL = "receipts";

    public DownloadPaymentReceiptService() {
        super("DownloadPaymentReceiptService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getBundleExtra("param_bundle").getString("param_download_url");
        File receipt = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), url.substring(url.lastIndexOf('/') + 1));
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(receipt)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            showNotification(getString(R.string.receipt_downloaded, receipt.getName()));
        } catch (Exception e) {
            Log.e("Receipt", url, e);
            showNotification(getString(R.string.receipt_not_downloaded));
        }
    }

    private void showNotification(String text) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.receipts), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(1, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.image_placeholder)
                .setContentTitle(getString(R.string.receipts))
                .setContentText(text)
                .build());
    }
}
