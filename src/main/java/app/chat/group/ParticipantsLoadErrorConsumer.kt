/*
 * Handles a failed participants request. If the view is attached, it calls onStopView, then stores
 * conversationId and query in a Bundle for handleError under API_GET_PARTICIPANTS_LIST, which
 * onRetry maps back to loadParticipants. offset and hasMore are not touched.
 */
package app.chat.group

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class ParticipantsLoadErrorConsumer(presenter: GroupChatPresenter<*>, conversationId: Int, query: String) : Consumer<Throwable> {
    private val presenter: GroupChatPresenter<*>
    private val conversationId: Int
    private val query: String

    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached()) {
            return
        }
        presenter.getMvpView().onStopView()
        val retrofitException = throwable as RetrofitException
        val bundle = Bundle()
        bundle.putInt("PARAM_CONVERSATION_ID", conversationId)
        bundle.putString("PARAM_QUERY", query)
        presenter.handleError(retrofitException, bundle, "API_GET_PARTICIPANTS_LIST")
    }

    init {
        this.presenter = presenter
        this.conversationId = conversationId
        this.query = query
    }
}
