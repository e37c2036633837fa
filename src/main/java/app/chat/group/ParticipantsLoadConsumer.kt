/*
 * Handles one page of participants. While the view is attached and the reply holds a participant
 * list, it updates the presenter's paging state. It then calls onStopView and passes the whole
 * response, with clearList, to the view. A null participantsResponse or list leaves offset and
 * hasMore unchanged.
 */
package app.chat.group

import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import io.reactivex.functions.Consumer

class ParticipantsLoadConsumer(presenter: GroupChatPresenter<*>, clearList: Boolean) : Consumer<ParticipantsResponseModel> {
    private val presenter: GroupChatPresenter<*>
    private val clearList: Boolean

    override fun accept(response: ParticipantsResponseModel) {
        if (!presenter.isViewAttached()) {
            return
        }
        val responseModel = response.participantsResponse
        if (responseModel != null) {
            val participantList = responseModel.participantList
            if (participantList != null) {
                // With pageSize 20, a 13-entry page ends paging. A 20-entry page keeps hasMore
                // true and moves offset from 0 to 20.
                if (participantList.size < presenter.pageSize) {
                    presenter.setHasMore(false)
                } else {
                    presenter.setHasMore(true)
                    presenter.offset = presenter.offset + presenter.pageSize
                }
            }
        }
        presenter.getMvpView().onStopView()
        presenter.getMvpView().onParticipantsLoaded(response, clearList)
    }

    init {
        this.presenter = presenter
        this.clearList = clearList
    }
}
