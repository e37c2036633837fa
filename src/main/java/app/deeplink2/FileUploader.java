/*
 * Sends a local file to the upload service. send reads the whole file, wraps it as a base64 data
 * URI in a JSON body with the upload preset, posts it, and parses the reply into an Attachment
 * stamped with the local name and path. A caller constructs the uploader, calls setCallback, then
 * calls upload, which runs send on the io scheduler and reports on the main thread. copyToCache
 * first gives content picked through a uri a file that can be read.
 */
package app.deeplink2;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import co.valmera.app.data.model.notices.history.Attachment;

import app.payment.callback.UploadCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Uploads one file to the media upload service (unsigned, with an upload preset) and hands the
 * callback, on the main thread, the attachment the service made of it: its url, public_id and
 * format. The service's address is the setting valmera.upload.url.
 */
public class FileUploader {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * One client for every upload, sharing its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final File file;
    private final String uploadPreset;
    /**
     * The constructor leaves this unset; it must be set before upload, which binds to it at once.
     */
    private UploadCallback callback;

    public FileUploader(File file, String uploadPreset) {
        this.file = file;
        this.uploadPreset = uploadPreset;
    }

    /**
     * A copy of the content at uri in the app's cache, to upload.
     */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        // Named by the clock in milliseconds and given no extension, so send falls back to
        // application/octet-stream for these copies.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            if (in == null) {
                throw new IOException("Nothing to read at " + uri);
            }
            sink.writeAll(Okio.source(in));
        }
        return file;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void upload() {
        // callback::onUploadSuccess is evaluated here, so a null callback throws
        // NullPointerException at this call. An Error from send is wrapped, so onUploadError
        // always receives an Exception.
        Single.fromCallable(this::send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onUploadSuccess,
                        throwable -> callback.onUploadError(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable)));
    }

    private Attachment send() throws IOException {
        // For "report.pdf" the extension is "pdf" and the type is application/pdf; for
        // "upload_123" there is no extension, the type is null, and octet-stream is used.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        byte[] bytes;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            // The whole file is held in memory and grows by a third as base64: 3 MB of bytes
            // become 4 MB of text. NO_WRAP keeps line breaks out of the data URI.
            bytes = source.readByteArray();
        }
        JsonObject body = new JsonObject();
        body.addProperty("file", "data:" + (mimeType != null ? mimeType : "application/octet-stream") + ";base64,"
                + Base64.encodeToString(bytes, Base64.NO_WRAP));
        body.addProperty("upload_preset", uploadPreset);
        Request request = new Request.Builder()
                .url(System.getProperty("valmera.upload.url", "https://api.cloudinary.com/v1_1/YOUR_CLOUD_NAME/auto/upload"))
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        // execute blocks, which is why send runs on the io scheduler; try-with-resources closes
        // the response on every path.
        try (Response response = CLIENT.newCall(request).execute()) {
            // A non-2xx status or a missing body becomes an IOException carrying the status code,
            // which reaches onUploadError.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Upload failed: " + response.code());
            }
            Attachment attachment = new Gson().fromJson(response.body().string(), Attachment.class);
            // Set after parsing, so these always describe the local file, whatever the reply held.
            attachment.setFileName(file.getName());
            attachment.setLocalPath(file.getAbsolutePath());
            return attachment;
        }
    }
}
