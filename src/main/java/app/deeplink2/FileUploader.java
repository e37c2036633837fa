package app.deeplink2;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import co.valmera.app.data.model.notices.history.Attachment;

import app.payment.callback.UploadCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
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
 * Uploads a file to the attachment store (the setting valmera.upload.url) with an upload preset,
 * and tells the callback the address it is served at.
 */
public class FileUploader {

    private final File file;
    private final String preset;
    private UploadCallback callback;

    public FileUploader(File file, String preset) {
        this.file = file;
        this.preset = preset;
    }

    /**
     * A copy of the content at uri in the app's cache, to upload.
     */
    public static File copyToCache(Context context, Uri uri) throws IOException {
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
        Observable.fromCallable(this::send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attachment -> callback.onUploadSuccess(attachment),
                        error -> callback.onUploadError(error instanceof Exception ? (Exception) error : new IOException(error)));
    }

    private Attachment send() throws IOException {
        byte[] bytes;
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            bytes = source.readByteArray();
        }
        JsonObject body = new JsonObject();
        body.addProperty("fileName", file.getName());
        body.addProperty("preset", preset);
        body.addProperty("file", Base64.encodeToString(bytes, Base64.NO_WRAP));
        Request request = new Request.Builder()
                .url(System.getProperty("valmera.upload.url", "https://upload.service.example/upload"))
                .post(RequestBody.create(MediaType.get("application/json"), body.toString()))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Upload failed: HTTP " + response.code());
            }
            return new Gson().fromJson(response.body().string(), Attachment.class);
        }
    }
}
