/*
 * Handles a failed create-conversation request. If the view is still attached, it calls
 * onStopView. It then packs the original type, name and participant ids into a Bundle and passes
 * the Bundle to handleError under API_CREATE_GROUP. That action string and those keys are the ones
 * GroupChatPresenter.onRetry reads to call createGroup again with the same arguments.
 */
package app.chat.group

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer
import java.util.ArrayList

class CreateConversationErrorConsumer(presenter: GroupChatPresenter<*>,
                                      conversationType: Int,
                                      conversationName: String,
                                      participantIdList: ArrayList<Int>) : Consumer<Throwable> {
    private val presenter: GroupChatPresenter<*>
    private val conversationType: Int
    private val conversationName: String
    private val participantIdList: ArrayList<Int>

    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached()) {
            return
        }
        presenter.getMvpView().onStopView()
        val retrofitException = throwable as RetrofitException
        val bundle = Bundle()
        bundle.putInt("PARAM_CONVERSATION_TYPE", conversationType)
        bundle.putString("PARAM_GROUP_NAME", conversationName)
        bundle.putIntegerArrayList("PARAM_CONVERSATION_LIST", participantIdList)
        presenter.handleError(retrofitException, bundle, "API_CREATE_GROUP")
    }

    init {
        this.presenter = presenter
        this.conversationType = conversationType
        this.conversationName = conversationName
        this.participantIdList = participantIdList
    }
}
