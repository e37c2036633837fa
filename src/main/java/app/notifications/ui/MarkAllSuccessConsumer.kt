/*
 * After all notifications are marked read, it stops progress and reloads the RECEIVED list from
 * the first page, unless the view has detached.
 */
package app.notifications.ui

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class MarkAllSuccessConsumer(val presenter: NotificationPresenter<out NotificationMvpView>) :
    Consumer<BaseResponseModel> {
    override fun accept(baseData: BaseResponseModel) {
        if (!presenter.isViewAttached) return
        presenter.mvpView.onStopView()
        presenter.loadNotifications(true, "RECEIVED")
    }
}
