/*
 * Error handler for the SMS details request: if a view is attached, it calls onStopView and passes
 * the error to handleError.
 */
package app.factory.smsrecharge

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class SmsDetailsErrorConsumer(private val presenter: SmsRechargePresenterImpl<*>) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached) {
            return
        }

        presenter.mvpView?.onStopView()
        // The cast needs a RetrofitException, and any other Throwable throws here; the tag lets
        // onRetry call fetchSmsData again, which needs no bundle.
        presenter.handleError(throwable as RetrofitException, null, SmsRechargePresenterImpl.API_GET_SMS_DATA)
    }
}
