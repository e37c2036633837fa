/*
 * Builds and sends a broadcast conversation request, and turns attachment URLs into display
 * strings. sendBroadcast builds a JSON body with buildRequestBody and calls createConversation on
 * the io scheduler. The result is delivered on the ui scheduler to ConversationCreatedConsumer or
 * ConversationErrorConsumer. The subscription is added to the CompositeDisposable passed in at
 * construction.
 */
package app.broadcast.create.listeners

import android.text.TextUtils
import co.valmera.app.data.model.chat.Message
import app.data.repository.AppComponent
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.base.Selectable
import app.deeplink2.AppConstants
import app.deeplink2.DateUtils
import app.deeplink2.scheduler.SchedulerProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BroadcastPresenter<V : CreateBroadcastView> @Inject
constructor(dataManager: AppComponent, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BroadcastSenderView<V> {

    // Reads lastTabIndex from the data manager on every access; the value is not cached.
    override val broadcastLimit: Int
        get() = dataManager.lastTabIndex

    override val defaultTitle: String?
        get() = null

    override fun sendBroadcast(recipients: ArrayList<Selectable>, message: Message, attachmentType: String) {

        compositeDisposable.add(
            dataManager.createConversation(dataManager.authToken, buildRequestBody(recipients, message, attachmentType))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(ConversationCreatedConsumer(this), ConversationErrorConsumer(this, recipients, message))
        )
    }

    // Example: recipients with itemIds 4 and 9 and a text-only message give participantList [4, 9]
    // and messageDetails holding only type and message.
    fun buildRequestBody(recipients: ArrayList<Selectable>, message: Message, attachmentType: String): JsonObject {
        val body = JsonObject()
        val participantList = JsonArray()
        for (selectable in recipients)
            participantList.add(selectable.itemId)

        val messageDetails = JsonObject()
        messageDetails.addProperty("type", message.messageType)
        if (!TextUtils.isEmpty(message.attachmentUrl)) {
            messageDetails.addProperty("attachmentUrl", message.attachmentUrl)
            // attachmentType is written only inside the URL check, so a type sent without an
            // attachment URL is dropped.
            if (!TextUtils.isEmpty(attachmentType))
                messageDetails.addProperty("attachmentType", attachmentType)
        }
        // Null or empty text is left out, so an attachment-only message has no message key.
        if (!TextUtils.isEmpty(message.message))
            messageDetails.addProperty("message", message.message)

        body.addProperty("conversationType", AppConstants.ConversationType.BROADCAST.value)
        body.add("participantList", participantList)
        body.add("messageDetails", messageDetails)
        return body
    }

    // The insert position is just past "upload/": for "x/upload/a.jpg" it is 2 + 7 = 9. Without
    // "upload/", indexOf gives -1 and the position is 6.
    override fun getDisplayName(fileUrl: String?): String {
        // Inserts a blur transformation right after the "upload/" path segment
        return DateUtils.insertAt(fileUrl!!, "w_300,h_300,e_blur:500/", fileUrl.indexOf("upload/") + "upload/".length)
    }

    override fun getDisplayTitle(attachment: String?): String {
        // Keeps the dot, e.g. "a/b.pdf" gives ".pdf"; with no dot, "".
        val dot = attachment!!.lastIndexOf(".")
        return if (dot < 0) "" else attachment.substring(dot)
    }

    // Keeps what follows the last slash; with no slash, the whole string is returned.
    override fun getDisplayLabel(attachment: String?): String {
        return attachment!!.substring(attachment.lastIndexOf("/") + 1)
    }
}
