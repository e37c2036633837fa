package app.notifications.delete

import co.valmera.app.data.model.base.BaseResponseModel

import io.reactivex.functions.Consumer

class DeleteSuccessConsumer(val presenter : NotificationDeletePresenter<*>) : Consumer<BaseResponseModel> {

    override fun accept(baseData: BaseResponseModel) {

        // A result after the view detaches is dropped, and onNotificationDeleted is not called.
        if (!presenter.isViewAttached) return

        (presenter.view as DeleteNotificationView).onStopView()
        (presenter.view as DeleteNotificationView).onNotificationDeleted()

    }
}
