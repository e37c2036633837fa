/*
 * Handles a failed create-conversation call. It hides progress, offers a retry, and passes the
 * error to the presenter's handleError together with the original recipients and message. It does
 * nothing if the view has detached.
 */
package app.broadcast.create.listeners

import android.os.Bundle
import co.valmera.app.data.model.chat.Message
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.Selectable
import io.reactivex.functions.Consumer

class ConversationErrorConsumer(private val presenter: BroadcastPresenter<*>, private val recipients: ArrayList<Selectable>, private val message: Message) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached)
            return

        presenter.mvpView!!.hideProgress()
        presenter.mvpView!!.showRetry()

        // The bundle keeps the request inputs under the param_ keys, next to the API label.
        val bundle = Bundle()
        bundle.putSerializable("param_recipients", recipients)
        bundle.putParcelable("param_message", message)
        presenter.handleError(throwable as RetrofitException, bundle, "Send_Broadcast_API")
    }
}
