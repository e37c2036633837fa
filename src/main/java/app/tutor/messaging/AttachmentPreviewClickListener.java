/*
 * Sends a debounced click on an attachment row to the view holder's onAttachmentImageClicked. This
 * is the same handler AttachmentImageClickListener calls, so both views act the same way.
 */
package app.tutor.messaging;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.composemessage.AttachmentsAdapter;
import co.valmera.app.ui.tutor.composemessage.AttachmentsAdapter$AttachmentViewHolder_ViewBinding;

public class AttachmentPreviewClickListener extends DebouncingOnClickListener {
    /**
     * The row's view binding is stored with the holder, but doClick only uses the holder.
     */
    public final AttachmentsAdapter$AttachmentViewHolder_ViewBinding binding;
    public final AttachmentsAdapter.AttachmentViewHolder holder;

    public AttachmentPreviewClickListener(AttachmentsAdapter$AttachmentViewHolder_ViewBinding binding, AttachmentsAdapter.AttachmentViewHolder holder) {

        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.onAttachmentImageClicked();
    }
}
