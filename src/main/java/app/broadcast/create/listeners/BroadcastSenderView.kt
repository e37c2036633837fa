/*
 * Presenter contract for broadcasts: a limit value and sending a message of one attachment type to
 * recipients.
 */
package app.broadcast.create.listeners

import co.valmera.app.data.model.chat.Message
import co.valmera.app.ui.base.Selectable
import app.base.MvpView
import app.base.StringProvider

interface BroadcastSenderView<V : MvpView> : StringProvider<V> {

    val broadcastLimit: Int

    fun sendBroadcast(recipients: ArrayList<Selectable>, message: Message, attachmentType: String)
}
