/*
 * Calls the view's onStopView and then onGroupCreated once a create-conversation request succeeds;
 * the response body is not read.
 */
package app.chat.group

import co.valmera.app.data.model.chat.CreateConversationResponse
import io.reactivex.functions.Consumer

class CreateConversationConsumer(presenter: GroupChatPresenter<*>) : Consumer<CreateConversationResponse> {
    private val presenter: GroupChatPresenter<*>

    override fun accept(response: CreateConversationResponse) {
        presenter.getMvpView().onStopView()
        presenter.getMvpView().onGroupCreated()
    }

    init {
        this.presenter = presenter
    }
}
