/*
 * Handles a failed notifications page load, doing nothing once the presenter's view is detached.
 * Otherwise it stops progress, and for errors other than 406 it packs the request's type and clear
 * flag into a Bundle and passes it to handleError.
 */
package app.notifications.ui

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class FetchErrorConsumer(
    val presenter: NotificationPresenter<out NotificationMvpView>,
    val type: String?,
    val clearExisting: Boolean
) : Consumer<Throwable> {
    /**
     * Errors with status 406 are swallowed after stopping progress; others show an error and are
     * passed on for retry.
     */
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached) return
        presenter.mvpView.onStopView()
        val retrofitException = throwable as RetrofitException
        if (retrofitException.statusCode != 406) {
            presenter.mvpView.showError()
            val bundle1 = Bundle()
            // PARAM_TYPE and PARAM_TO_CLEAR are the keys NotificationPresenter.onRetry reads for
            // API_GET_NOTIFICATION_DATA, so a retry repeats the same load.
            bundle1.putString("PARAM_TYPE", type)
            bundle1.putBoolean("PARAM_TO_CLEAR", clearExisting)
            presenter.handleError(retrofitException, bundle1, "API_GET_NOTIFICATION_DATA")
        }
    }
}
