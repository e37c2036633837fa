package co.valmera.app.ui.tutor.composemessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.notices.history.Attachment;

import java.util.List;

/**
 * The files attached to a message, each with its name and a button that removes it.
 */
public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.AttachmentViewHolder> {

    /**
     * Hears an attachment removed.
     */
    public interface OnAttachmentRemovedListener {
        void onAttachmentRemoved(Attachment attachment);
    }

    private final Context context;
    private final List<Attachment> attachments;
    private final OnAttachmentRemovedListener listener;

    public AttachmentsAdapter(Context context, List<Attachment> attachments, OnAttachmentRemovedListener listener) {
        this.context = context;
        this.attachments = attachments;
        this.listener = listener;
    }

    public static Context getContext(AttachmentsAdapter adapter) {
        return adapter.context;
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
        holder.iv_remove_attachment.setOnClickListener(view -> listener.onAttachmentRemoved(attachment));
    }

    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public final AttachmentsAdapter adapter;
        public final TextView tv_attachment_name;
        public final View iv_remove_attachment;

        AttachmentViewHolder(AttachmentsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            tv_attachment_name = itemView.findViewById(R.id.tv_attachment_name);
            iv_remove_attachment = itemView.findViewById(R.id.iv_remove_attachment);
            // the row's layout is shared with the study material's files, which have options instead
            iv_remove_attachment.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.iv_options).setVisibility(View.GONE);
        }
    }
}
