/*
 * Handles a failed reply-status change. If the view is attached, it calls onStopView. It then
 * passes the RetrofitException to handleError with a Bundle of the conversation id, the
 * participant id and the reply status, tagged API_SWITCH_REPLY_STATUS.
 */
package app.chat.group

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class ReplyStatusErrorConsumer(
    private var presenter: GroupChatPresenter<*>,
    private var conversationId: Int,
    private var groupId: Int,
    private var replyStatus: Int
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // Returning here skips both onStopView and handleError.
        if (!presenter.isViewAttached)
            return
        presenter.getMvpView().onStopView()
        (it as RetrofitException).let { error ->
            Bundle().let { bundle ->
                bundle.putInt("PARAM_CONVERSATION_ID", conversationId)
                // The value stored under the participant id key is the groupId field.
                bundle.putInt("PARAM_PARTICIPANT_ID", groupId)
                bundle.putInt("PARAM_REPLY_STATUS", replyStatus)
                presenter.handleError(error, bundle, "API_SWITCH_REPLY_STATUS")
            }
        }
    }
}
