package app.notifications.ui

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class MarkAllErrorConsumer(val presenter: NotificationPresenter<out NotificationMvpView>) :
    Consumer<Throwable> {
    /**
     * Errors with status 406 only stop progress; other kinds go to handleError with an empty bundle.
     */
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached) return
        presenter.mvpView.onStopView()
        val retrofitException = throwable as RetrofitException
        if (retrofitException.statusCode != 406) {
            val bundle = Bundle()
            // No parameters are needed since the retry just calls markAllAsRead again.
            presenter.handleError(retrofitException, bundle, "API_MARK_ALL_AS_READ")
        }
    }
}
