/*
 * Handles a successful create-conversation response by hiding progress and reporting the broadcast
 * as sent. The response body is not read, and nothing happens once the view has detached.
 */
package app.broadcast.create.listeners

import co.valmera.app.data.model.chat.CreateConversationResponse
import io.reactivex.functions.Consumer

class ConversationCreatedConsumer(private val presenter: BroadcastPresenter<*>) : Consumer<CreateConversationResponse> {

    override fun accept(conversationResponse: CreateConversationResponse) {
        if (!presenter.isViewAttached)
            return

        presenter.mvpView!!.hideProgress()
        presenter.mvpView!!.onBroadcastSent()
    }
}
