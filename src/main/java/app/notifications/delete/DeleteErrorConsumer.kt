/*
 * Runs when a notification delete fails: if a view is attached it calls onStopView, then either
 * shows a not-allowed message or passes the error to the presenter with the id kept for retry.
 */
package app.notifications.delete

import android.os.Bundle

import co.valmera.app.data.network.retrofit.RetrofitException

import io.reactivex.functions.Consumer

class DeleteErrorConsumer(val presenter : NotificationDeletePresenter<*>, val notificationId : Int) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {

        if (!presenter.isViewAttached) return

        (presenter.mvpView as DeleteNotificationView).onStopView()

        val e = throwable as RetrofitException
        // A 406 status gets only the message and no retry bundle.
        if(e.statusCode == 406){
            (presenter.mvpView as DeleteNotificationView).showNotAllowedError()
        }
        else {
            // Other failures save the id so onRetry can repeat the delete under
            // API_DELETE_NOTIFICATION.
            val bundle = Bundle()
            bundle.putInt(NotificationDeletePresenter.Defaults.PARAM_NOTIFICATION_ID, notificationId)
            presenter.handleError(e, bundle,
                    NotificationDeletePresenter.Defaults.API_DELETE_NOTIFICATION)
        }
    }
}
