/*
 * Handles a failed removal. If the view is attached, it calls onStopView, then stores
 * conversationId and participantId in a Bundle and passes it to handleError with
 * API_REMOVE_PARTICIPANT. onRetry turns that action back into removeParticipant with the same ids.
 */
package app.chat.group

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class RemoveParticipantErrorConsumer(presenter: GroupChatPresenter<*>, conversationId: Int, participantId: Int) : Consumer<Throwable> {
    private val presenter: GroupChatPresenter<*>
    private val conversationId: Int
    private val participantId: Int

    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached()) {
            return
        }
        presenter.getMvpView().onStopView()
        val retrofitException = throwable as RetrofitException
        val bundle = Bundle()
        bundle.putInt("PARAM_CONVERSATION_ID", conversationId)
        bundle.putInt("PARAM_PARTICIPANT_ID", participantId)
        presenter.handleError(retrofitException, bundle, "API_REMOVE_PARTICIPANT")
    }

    init {
        this.presenter = presenter
        this.conversationId = conversationId
        this.participantId = participantId
    }
}
