package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the file-download library the app calls (PRDownloader, which no registry serves):
 * downloads a URL into a folder on a background thread and tells its listener on the main thread.
 */
public final class PRDownloader {

    private PRDownloader() {
    }

    public static Request download(String url, String dirPath, String fileName) {
        return new Request(url, new File(dirPath, fileName));
    }

    /**
     * One download.
     */
    public static final class Request {
        private final String url;
        private final File file;

        Request(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public Request build() {
            return this;
        }

        /**
         * PRDownloader's start returns the download's id, which is used to pause or cancel the
         * download; this stub returns nothing, so a download cannot be stopped once it starts.
         */
        public void start(OnDownloadListener listener) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Error error = copy();
                mainThread.post(() -> {
                    if (error == null) {
                        listener.onDownloadComplete();
                    } else {
                        listener.onError(error);
                    }
                });
            }).start();
        }

        private Error copy() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return new Error(connection.getResponseCode(), connection.getResponseMessage());
                    }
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
                return new Error(0, e.toString());
            }
        }
    }
}
