/*
 * Lists a folder's attachments in a RecyclerView. setAttachments replaces the list and sorts it
 * with one of two comparators, chosen at construction. Each row shows the stored file name, or
 * else the URL's last segment, along with its format and an options icon whose popup choice goes
 * to AttachmentListener for deletion. Tapping a row downloads the file into the cache and hands
 * the outcome to AttachmentDownloadCallback. Static helpers let the listener classes reach the
 * context and the menu.
 */
package co.valmera.app.ui.common.freeresources.studymaterial;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.notices.history.Attachment;

import app.freeresources.studymaterial.AttachmentClickListener;
import app.freeresources.studymaterial.AttachmentDownloadCallback;
import app.freeresources.studymaterial.AttachmentNameComparator;
import app.freeresources.studymaterial.AttachmentNoOpComparator;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The files of a folder, by name or in the order given, each with its format and an options menu;
 * a file tapped is opened.
 */
public class AttachmentDetailsAdapter extends RecyclerView.Adapter<AttachmentDetailsAdapter.ViewHolder> {

    /**
     * Hears a file to delete.
     */
    public interface AttachmentListener {

        void onDeleteAttachment(Attachment attachment);
    }

    /**
     * Used to inflate rows and popups and to find the cache directory.
     */
    private final Context context;
    private final boolean sortByName;
    private final AttachmentListener listener;
    private final ArrayList<Attachment> attachments = new ArrayList<>();

    public AttachmentDetailsAdapter(Context context, boolean sortByName, AttachmentListener listener) {
        this.context = context;
        this.sortByName = sortByName;
        this.listener = listener;
    }

    public static Context getContext(AttachmentDetailsAdapter adapter) {
        return adapter.context;
    }

    /**
     * Whichever menu item is tapped, it ends in onDeleteAttachment for this attachment.
     */
    public static void showOptions(AttachmentDetailsAdapter adapter, Attachment attachment, View anchor) {
        PopupMenu menu = new PopupMenu(adapter.context, anchor);
        menu.inflate(R.menu.menu_attachment_options);
        menu.setOnMenuItemClickListener(item -> {
            adapter.listener.onDeleteAttachment(attachment);
            return true;
        });
        menu.show();
    }

    /**
     * A file tapped: it is downloaded to the app's cache, then opened.
     */
    public static void openAttachment(ViewHolder holder, Attachment attachment) {
        AttachmentDownloadCallback callback = new AttachmentDownloadCallback(holder, attachment);
        // The target is the documents folder under the cache dir, named after the URL's last
        // segment. For a URL ending in /files/notes.pdf the file is
        // <cacheDir>/documents/notes.pdf, and the same name is reused on every tap.
        File file = new File(new File(holder.adapter.context.getCacheDir(), "documents"), new File(holder.adapter.getDisplayName(attachment.getUrl())).getName());
        // Shown before the download starts; the callback, which holds this holder, receives the
        // outcome.
        holder.progressBar.setVisibility(View.VISIBLE);
        PRDownloader.download(attachment.getUrl(), file.getParent(), file.getName()).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The callback gets the saved file's full path on success and the server's error
                // message on failure.
                callback.onDownloaded(file.getPath());
            }

            @Override
            public void onError(Error error) {
                callback.onFailed(error.getServerErrorMessage());
            }
        });
    }

    public void setAttachments(ArrayList<Attachment> list) {
        // A null list leaves the adapter empty rather than throwing.
        attachments.clear();
        if (list != null) {
            attachments.addAll(list);
        }
        // Each comparator is given this adapter, and the list is sorted in place before the
        // redraw.
        Collections.sort(attachments, sortByName ? new AttachmentNameComparator(this) : new AttachmentNoOpComparator(this));
        notifyDataSetChanged();
    }

    /**
     * The last segment of a path or URL: the file's name.
     */
    public String getDisplayName(String path) {
        // For "docs/2/notes.pdf" this gives "notes.pdf"; a path with no segments gives null.
        return Uri.parse(path).getLastPathSegment();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        holder.tv_attachment_name.setText(attachment.getFileName() != null ? attachment.getFileName() : getDisplayName(attachment.getUrl()));
        holder.tv_attachment_format.setText(attachment.getFormat());
        // Listeners are set on every bind because a recycled holder may now show another
        // attachment.
        holder.iv_options.setOnClickListener(new AttachmentClickListener(this, attachment, holder));
        holder.itemView.setOnClickListener(v -> openAttachment(holder, attachment));
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets the static openAttachment reach the adapter's context from a holder.
         */
        public final AttachmentDetailsAdapter adapter;
        public final TextView tv_attachment_name;
        public final TextView tv_attachment_format;
        /**
         * The layout's iv_options view must be a TextView, as the field's type requires.
         */
        public final TextView iv_options;
        public final ProgressBar progressBar;

        public ViewHolder(AttachmentDetailsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            tv_attachment_name = itemView.findViewById(R.id.tv_attachment_name);
            tv_attachment_format = itemView.findViewById(R.id.tv_attachment_format);
            iv_options = itemView.findViewById(R.id.iv_options);
            progressBar = itemView.findViewById(R.id.pb_downloading);
        }
    }
}
