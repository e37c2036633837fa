/*
 * After a participant is removed, and only while the view is attached, tells the view the
 * conversation changed and then calls onStopView; the response is not read.
 */
package app.chat.group

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class RemoveParticipantConsumer(presenter: GroupChatPresenter<*>) : Consumer<BaseResponseModel> {
    private val presenter: GroupChatPresenter<*>

    override fun accept(response: BaseResponseModel) {
        if (!presenter.isViewAttached()) {
            return
        }
        presenter.getMvpView().onConversationUpdated()
        presenter.getMvpView().onStopView()
    }

    init {
        this.presenter = presenter
    }
}
