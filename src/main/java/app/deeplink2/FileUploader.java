package app.deeplink2;

import android.util.Base64;
import android.webkit.MimeTypeMap;

import co.valmera.app.data.model.notices.history.Attachment;

import app.payment.UploadCallback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the media store (unsigned, with an upload preset) and reports its address.
 * The store's upload URL is read from the setting valmera.upload.url. upload() blocks: it runs on
 * the caller's (background) thread.
 */
public class FileUploader {

    public static final String DEFAULT_UPLOAD_URL = "https://api.cloudinary.com/v1_1/YOUR_CLOUD_NAME/auto/upload";

    private final File file;
    private final String uploadPreset;
    private UploadCallback callback;

    public FileUploader(File file, String uploadPreset) {
        this.file = file;
        this.uploadPreset = uploadPreset;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void upload() {
        String name = file.getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        JsonObject body = new JsonObject();
        body.addProperty("upload_preset", uploadPreset);
        body.addProperty("public_id", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        try {
            body.addProperty("file", "data:" + (mimeType != null ? mimeType : "application/octet-stream")
                    + ";base64," + Base64.encodeToString(read(file), Base64.NO_WRAP));
            Request request = new Request.Builder()
                    .url(System.getProperty("valmera.upload.url", DEFAULT_UPLOAD_URL))
                    .post(RequestBody.create(MediaType.get("application/json"), body.toString()))
                    .build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("Upload failed: " + response.code());
                }
                JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                callback.onUploadSuccess(new Attachment(reply.get("secure_url").getAsString(), name,
                        reply.has("format") ? reply.get("format").getAsString() : extension));
            }
        } catch (IOException | RuntimeException e) {
            callback.onUploadError(e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
