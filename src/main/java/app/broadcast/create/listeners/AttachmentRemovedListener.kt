/*
 * Keeps the activity's attachments list in step with the adapter: each reported removal is removed
 * from the list and the adapter is refreshed.
 */
package app.broadcast.create.listeners

import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.valmera.app.ui.tutor.composemessage.AttachmentsAdapter

class AttachmentRemovedListener(private val activity: CreateBroadcastActivity) : AttachmentsAdapter.OnAttachmentRemovedListener {

    override fun onAttachmentRemoved(attachment: Attachment) {
        activity.attachments.remove(attachment)
        // A null adapter means the list shrinks with no redraw.
        activity.attachmentsAdapter?.notifyDataSetChanged()
    }
}
