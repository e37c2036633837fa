/*
 * After a reply permission change, and only while the view is attached, shows a message chosen by
 * the requested status, then reports the update and calls onStopView.
 */
package app.chat.group

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class ReplyStatusConsumer(presenter: GroupChatPresenter<*>, replyStatus: Int) : Consumer<BaseResponseModel> {
    override fun accept(t: BaseResponseModel) {
        if (!presenter.isViewAttached()) {
            return
        }
        // Only 0 means off; any other value, including -1, shows the "on" message.
        if (replyStatus == 0) {
            presenter.getMvpView().showMessage("Replies are turned off!")
        } else {
            presenter.getMvpView().showMessage("Replies are turned on!")
        }
        presenter.getMvpView().onConversationUpdated()
        presenter.getMvpView().onStopView()
    }

    private val presenter: GroupChatPresenter<*>
    private val replyStatus: Int

    init {
        this.presenter = presenter
        this.replyStatus = replyStatus
    }
}
