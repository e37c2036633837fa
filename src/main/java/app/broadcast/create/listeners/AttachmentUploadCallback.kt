/*
 * Handles the end of an attachment upload. On success it shows the second progress step and asks
 * the presenter to send the broadcast with the uploaded file's URL and format. On failure it hides
 * progress and shows an error message.
 */
package app.broadcast.create.listeners

import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.Selectable
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import app.payment.callback.UploadCallback

class AttachmentUploadCallback(private val activity: CreateBroadcastActivity) : UploadCallback {

    override fun onUploadSuccess(attachment: Attachment) {
        activity.showProgress("Step 2 of 2", "Sending Broadcast message...")
        // The cast requires selectedRecipients to hold an ArrayList of Selectable at runtime.
        activity.presenter.sendBroadcast(
            activity.selectedRecipients as ArrayList<Selectable>,
            activity.buildAttachmentMessage(attachment.url),
            attachment.format
        )
    }

    override fun onUploadError(e: Exception) {
        activity.hideProgress()
        activity.showMessage("Error uploading attachments !!\nTry again..")
    }
}
