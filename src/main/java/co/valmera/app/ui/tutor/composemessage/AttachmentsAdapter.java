/*
 * Shows a list of attachments, each row with its file name, a download button only when the url
 * starts with "http", and a preview picture when the name passes an image-extension test. The list
 * is the caller's own, so the caller changes it and then notifies this adapter, as the removal
 * listener must. Row clicks reach AttachmentViewHolder, which reads the attachment at its current
 * position and then reports a removal, opens the file in PdfViewerActivity, or downloads it on a
 * background thread and reports the result on the main thread through AttachmentDownloadCallback.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import app.base.StringProvider;
import app.deeplink2.FileUtils;
import app.deeplink2.ImageLoader;
import app.tutor.messaging.AttachmentDownloadCallback;

import butterknife.ButterKnife;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.util.List;

/**
 * The files attached to a message, each with its name, its picture when it is one, a button that
 * removes it and, for a file of the server, one that downloads it.
 */
public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.AttachmentViewHolder> {

    /**
     * Hears an attachment removed.
     */
    public interface OnAttachmentRemovedListener {
        /**
         * Called with the attachment whose remove button was pressed; the adapter never edits the
         * list itself, so the listener must remove the attachment and notify.
         */
        void onAttachmentRemoved(Attachment attachment);
    }

    private final Context context;
    /**
     * Held by reference, not copied; its order gives the row positions.
     */
    private final List<Attachment> attachments;
    private final OnAttachmentRemovedListener listener;
    /**
     * Null when the three-argument constructor is used, and then no row ever shows a preview
     * picture.
     */
    private final StringProvider<?> presenter;

    public AttachmentsAdapter(Context context, List<Attachment> attachments, OnAttachmentRemovedListener listener) {
        this(context, attachments, listener, null);
    }

    public AttachmentsAdapter(Context context, List<Attachment> attachments, OnAttachmentRemovedListener listener, StringProvider<?> presenter) {
        this.context = context;
        this.attachments = attachments;
        this.listener = listener;
        this.presenter = presenter;
    }

    public static Context getContext(AttachmentsAdapter adapter) {
        return adapter.context;
    }

    public static StringProvider<?> getPresenter(AttachmentsAdapter adapter) {
        return adapter.presenter;
    }

    public static List<Attachment> getAttachments(AttachmentsAdapter adapter) {
        return adapter.attachments;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        holder.tv_attachment_name.setText(attachment.getFileName());
        // Any url starting with "http", https included, counts as a server file; anything else is
        // treated as a local file path.
        boolean remote = attachment.getUrl().startsWith("http");
        holder.iv_download_attachment.setVisibility(remote ? View.VISIBLE : View.GONE);
        // Hidden on every bind, because a recycled row may still show the spinner from an earlier
        // download.
        holder.pb_downloading.setVisibility(View.GONE);
        // The part after the last slash, e.g. "a/b/photo.jpg" gives "photo.jpg"; with no slash
        // lastIndexOf returns -1 and the whole url is kept.
        String name = attachment.getUrl().substring(attachment.getUrl().lastIndexOf('/') + 1);
        // A name without a dot is never a picture; otherwise FileUtils.isImageExtension judges
        // what the presenter's getDisplayTitle returns for the name.
        if (presenter != null && name.contains(".") && FileUtils.isImageExtension(presenter.getDisplayTitle(name))) {
            holder.iv_attachment.setVisibility(View.VISIBLE);
            if (remote) {
                // Server pictures load from the url with a placeholder; local ones load from a
                // file Uri built from the path.
                ImageLoader.load(holder.iv_attachment, attachment.getUrl(), R.drawable.notification_placeholder);
            } else {
                ImageLoader.load(holder.iv_attachment, android.net.Uri.fromFile(new File(attachment.getUrl())));
            }
        } else {
            // Hidden explicitly, since a recycled row may have shown a picture before.
            holder.iv_attachment.setVisibility(View.GONE);
        }
    }

    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so this static holder can reach the adapter's context, list and listener.
         */
        public final AttachmentsAdapter adapter;
        public TextView tv_attachment_name;
        public View iv_remove_attachment;
        public ImageView iv_attachment;
        public View iv_download_attachment;
        public ProgressBar pb_downloading;

        AttachmentViewHolder(AttachmentsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // ButterKnife fills the view fields from the row layout, so binding must come before
            // iv_remove_attachment is used below.
            ButterKnife.bind(this, itemView);
            // the row's layout is shared with the study material's files, which have options instead
            iv_remove_attachment.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.iv_options).setVisibility(View.GONE);
        }

        public void showToast(String message) {
            Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
        }

        public void onRemoveAttachmentClicked() {
            // Uses the holder's current adapter position, so the removed attachment is the one
            // this row shows now.
            adapter.listener.onAttachmentRemoved(adapter.attachments.get(getAdapterPosition()));
        }

        /**
         * Opens the file with the device's viewer.
         */
        public void onAttachmentImageClicked() {
            Attachment attachment = adapter.attachments.get(getAdapterPosition());
            String url = attachment.getUrl().startsWith("http") ? attachment.getUrl() : "file://" + attachment.getUrl();
            adapter.context.startActivity(new Intent(adapter.context, PdfViewerActivity.class).putExtra("PARAM_DOC_URL", url));
        }

        /**
         * Saves a file of the server in the app's cache, off the main thread.
         */
        public void onAttachmentDownloadClicked() {
            int position = getAdapterPosition();
            Attachment attachment = adapter.attachments.get(position);
            // Position and attachment are captured now, on the main thread, before the background
            // work starts.
            AttachmentDownloadCallback callback = new AttachmentDownloadCallback(this, position, attachment);
            pb_downloading.setVisibility(View.VISIBLE);
            iv_download_attachment.setVisibility(View.GONE);
            // A Handler on the main looper, so both callback calls run on the UI thread.
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                // Only the last segment of the file name is kept, so the copy goes straight into
                // the cache directory; "docs/notes.pdf" is saved as "notes.pdf".
                File file = new File(adapter.context.getCacheDir(), new File(attachment.getFileName()).getName());
                // try-with-resources closes both the response and the file sink whether the copy
                // succeeds or fails.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(attachment.getUrl()).build()).execute();
                     BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    if (!response.isSuccessful() || response.body() == null) {
                        // A non-2xx reply or a missing body takes the failure path with a message
                        // such as "HTTP 404".
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    sink.writeAll(response.body().source());
                    // Posted only after writeAll has copied the whole body into the file.
                    main.post(() -> callback.onDownloaded(file.getAbsolutePath()));
                } catch (java.io.IOException e) {
                    // Any IOException from the call, the file or the copy ends here, and its
                    // message goes to the callback.
                    main.post(() -> callback.onFailed(e.getMessage()));
                }
            }).start();
        }
    }
}
