/*
 * Applies a fetched page to the presenter's paging state and then shows it, or does nothing if the
 * view is gone.
 */
package app.notifications.ui

import co.valmera.app.data.model.notifications.NotificationResponseModel
import io.reactivex.functions.Consumer

class FetchSuccessConsumer(
    val presenter: NotificationPresenter<out NotificationMvpView>,
    val clearExisting: Boolean
) :
    Consumer<NotificationResponseModel> {
    override fun accept(notificationdata: NotificationResponseModel) {
        if (!presenter.isViewAttached) return
        // A short page ends paging, while a full page moves the offset on. For example, with
        // pageSize 20, a page of 20 items moves the offset from 0 to 20, and a page of 7 items
        // sets hasMore to false and keeps the offset.
        if (notificationdata.notificationResponse!!.notificationResponseList!!.size < presenter.pageSize) {
            presenter.hasMore = false
        } else {
            presenter.hasMore = true
            presenter.offset += presenter.pageSize
        }
        presenter.mvpView.onStopView()
        presenter.mvpView.showNotifications(clearExisting, notificationdata.notificationResponse)
    }
}
