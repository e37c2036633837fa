/*
 * Handles a failed rename. If the view is still attached, it calls onStopView and passes the error
 * to the presenter's handleError, together with a Bundle of the conversation id and group name and
 * the API_UPDATE_GROUP_NAME tag.
 */
package app.chat.group

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class RenameGroupErrorConsumer(
    private var presenter: GroupChatPresenter<*>,
    private var conversationId: Int,
    private var groupName: String
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        if (!presenter.isViewAttached)
            // Returning here skips both the view call and handleError.
            return
        presenter.getMvpView().onStopView()
        (it as RetrofitException).let { error ->
            Bundle().let { bundle ->
                bundle.putInt("PARAM_CONVERSATION_ID", conversationId)
                bundle.putString("PARAM_GROUP_NAME", groupName)
                // The error must be a RetrofitException, since the cast above throws for any other
                // type.
                presenter.handleError(error, bundle, "API_UPDATE_GROUP_NAME")
            }
        }
    }
}
