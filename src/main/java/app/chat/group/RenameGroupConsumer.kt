package app.chat.group

import co.valmera.app.data.model.base.BaseResponseModel
import j.c.d.f_2

class RenameGroupConsumer(
    private var presenter: GroupChatPresenter,
    private var groupName: String
) : f_2<BaseResponseModel> {

    override fun accept(it: BaseResponseModel) {
        if (!presenter.isViewAttached)
            return
        // The name shown is the one that was sent, not one read back from the response.
        presenter.view.updateGroupName(groupName = groupName)
        presenter.view.onStopView()
    }
}
