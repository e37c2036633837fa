/*
 * Opens the options for one attachment row by passing the adapter, the attachment and the holder's
 * iv_options view to the adapter's static showOptions. The attachment and holder are fixed when
 * the listener is built, so each listener serves one bound row, and the clicked view itself is not
 * used.
 */
package app.freeresources.studymaterial;

import android.view.View;

import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.common.freeresources.studymaterial.AttachmentDetailsAdapter;

public class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentDetailsAdapter adapter;
    public final Attachment attachment;
    public final AttachmentDetailsAdapter.ViewHolder holder;

    public AttachmentClickListener(AttachmentDetailsAdapter adapter, Attachment attachment, AttachmentDetailsAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.attachment = attachment;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AttachmentDetailsAdapter.showOptions(adapter, attachment, holder.iv_options);
    }
}
