/*
 * After one notification is marked read, it only stops progress while the view is attached, and
 * unlike mark-all it does not reload the list.
 */
package app.notifications.ui

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class MarkOneSuccessConsumer(val presenter: NotificationPresenter<out NotificationMvpView>) :
    Consumer<BaseResponseModel> {
    override fun accept(baseData: BaseResponseModel) {
        if (!presenter.isViewAttached) return
        presenter.mvpView.onStopView()
    }
}
