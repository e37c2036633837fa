package co.valmera.app.ui.common.freeresources.studymaterial;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.notices.history.Attachment;

import app.freeresources.studymaterial.AttachmentClickListener;
import app.freeresources.studymaterial.AttachmentNameComparator;
import app.freeresources.studymaterial.AttachmentNoOpComparator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The files of a folder, by name or in the order given, each with its format and an options menu.
 */
public class AttachmentDetailsAdapter extends RecyclerView.Adapter<AttachmentDetailsAdapter.ViewHolder> {

    /**
     * Hears a file to delete.
     */
    public interface AttachmentListener {

        void onDeleteAttachment(Attachment attachment);
    }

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

    public static void showOptions(AttachmentDetailsAdapter adapter, Attachment attachment, View anchor) {
        PopupMenu menu = new PopupMenu(adapter.context, anchor);
        menu.inflate(R.menu.menu_attachment_options);
        menu.setOnMenuItemClickListener(item -> {
            adapter.listener.onDeleteAttachment(attachment);
            return true;
        });
        menu.show();
    }

    public void setAttachments(ArrayList<Attachment> list) {
        attachments.clear();
        if (list != null) {
            attachments.addAll(list);
        }
        Collections.sort(attachments, sortByName ? new AttachmentNameComparator(this) : new AttachmentNoOpComparator(this));
        notifyDataSetChanged();
    }

    /**
     * The last segment of a path or URL: the file's name.
     */
    public String getDisplayName(String path) {
        return Uri.parse(path).getLastPathSegment();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        holder.tv_attachment_name.setText(attachment.getFileName() != null ? attachment.getFileName() : getDisplayName(attachment.getUrl()));
        holder.tv_attachment_format.setText(attachment.getFormat());
        holder.iv_options.setOnClickListener(new AttachmentClickListener(this, attachment, holder));
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_attachment_name;
        public final TextView tv_attachment_format;
        public final TextView iv_options;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_attachment_name = itemView.findViewById(R.id.tv_attachment_name);
            tv_attachment_format = itemView.findViewById(R.id.tv_attachment_format);
            iv_options = itemView.findViewById(R.id.iv_options);
        }
    }
}
