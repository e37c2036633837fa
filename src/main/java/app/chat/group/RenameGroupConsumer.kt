/*
 * Handles a successful rename response. If the presenter's view is still attached, it shows the
 * name this consumer was built with and calls onStopView. The response body itself is not read.
 */
package app.chat.group

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class RenameGroupConsumer(
    private var presenter: GroupChatPresenter<*>,
    private var groupName: String
) : Consumer<BaseResponseModel> {

    override fun accept(it: BaseResponseModel) {
        if (!presenter.isViewAttached)
            return
        presenter.getMvpView().updateGroupName(groupName = groupName)
        presenter.getMvpView().onStopView()
    }
}
