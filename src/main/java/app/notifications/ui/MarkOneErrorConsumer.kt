/*
 * Handles a failed mark-one-read request: once the view is detached it does nothing, otherwise it
 * stops progress and hands errors to handleError.
 */
package app.notifications.ui

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class MarkOneErrorConsumer(
    val presenter: NotificationPresenter<out NotificationMvpView>,
    val notificationid: Int
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached) return
        presenter.mvpView.onStopView()
        val retrofitException = throwable as RetrofitException
        // Errors with status 406 are ignored; others are passed on with the id for retry.
        if (retrofitException.statusCode != 406) {
            val bundle = Bundle()
            // PARAM_NOTIFICATION_ID is the key that onRetry reads back for API_MARK_AS_READ.
            bundle.putInt("PARAM_NOTIFICATION_ID", notificationid)
            presenter.handleError(retrofitException, bundle, "API_MARK_AS_READ")
        }
    }
}
