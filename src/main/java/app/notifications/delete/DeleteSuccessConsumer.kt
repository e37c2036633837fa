/*
 * Runs when a notification delete succeeds: if a view is still attached it calls onStopView and
 * then onNotificationDeleted, and the response body is not read.
 */
package app.notifications.delete

import co.valmera.app.data.model.base.BaseResponseModel

import io.reactivex.functions.Consumer

class DeleteSuccessConsumer(val presenter : NotificationDeletePresenter<*>) : Consumer<BaseResponseModel> {

    override fun accept(baseData: BaseResponseModel) {

        if (!presenter.isViewAttached) return

        (presenter.mvpView as DeleteNotificationView).onStopView()
        (presenter.mvpView as DeleteNotificationView).onNotificationDeleted()

    }
}
