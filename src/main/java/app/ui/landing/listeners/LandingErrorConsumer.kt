/*
 * Handles a failed landing pages request. Once the view is detached it does nothing. Otherwise it
 * hides loading and passes the error to the presenter's handleError, except when the status code
 * is 406.
 */
package app.ui.landing.listeners

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class LandingErrorConsumer(
    private val presenter: LandingPresenter<*>
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached()) {
            return
        }
        ((presenter.mvpView) as LandingView).hideLoading()
        val retrofitException = throwable as RetrofitException
        if (retrofitException.statusCode != 406) {
            val errorParams = Bundle()
            presenter.handleError(retrofitException, errorParams, "API_GET_NOTIFICATION_DATA")
        }
    }

}
