package lib.download.manager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the download-queue library's manager (not served by any registry): downloads the
 * requests one at a time on a background thread, trying each again as its policy says, and tells
 * their listeners on the main thread.
 */
public class DownloadManager {

    private final ExecutorService queue = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private int nextId;

    /**
     * Queues a request; returns its id.
     */
    public synchronized int add(FileDownloadRequest request) {
        request.id = ++nextId;
        queue.execute(() -> run(request));
        return request.id;
    }

    private void run(FileDownloadRequest request) {
        String error = null;
        for (int attempt = 0; attempt <= request.getRetryPolicy().getRetries(); attempt++) {
            error = download(request);
            if (error == null) {
                break;
            }
        }
        DownloadStateListener listener = request.getStatusListener();
        if (listener == null) {
            return;
        }
        String failure = error;
        // Only the end of a download reaches the listener here: onProgress is never called in this
        // stub, whereas the library reports progress through that method while a file is
        // downloading.
        mainThread.post(() -> {
            if (failure == null) {
                listener.onDownloadComplete(request.id);
            } else {
                listener.onDownloadFailed(request.id, 0, failure);
            }
        });
    }

    private String download(FileDownloadRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "HTTP " + connection.getResponseCode();
                }
                File file = new File(request.getDestinationUri().getPath());
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                    }
                }
                return null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return e.toString();
        }
    }
}
