/*
 * Error handler for a recharge request: if a view is attached, it calls onStopView and passes the
 * error to handleError with a bundle of the failed call's arguments, tagged API_RECHARGE_SMS.
 */
package app.factory.smsrecharge

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

/**
 * Holds the exact arguments of the failed rechargeSms call so that a retry can resend them.
 */
class SmsRechargeErrorConsumer(private val presenter: SmsRechargePresenterImpl<*>,
                               private val paymentId: String,
                               private val amount: Long,
                               private val smsUnits: Long) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached) {
            return
        }

        presenter.mvpView?.onStopView()
        // These keys match the ones onRetry reads, so a retry rebuilds the same rechargeSms call.
        val bundle = Bundle()
        bundle.putString(SmsRechargePresenterImpl.PARAM_PAYMENT_ID, paymentId)
        bundle.putLong(SmsRechargePresenterImpl.PARAM_AMOUNT, amount)
        bundle.putLong(SmsRechargePresenterImpl.PARAM_SMS_UNITS, smsUnits)
        // The cast needs a RetrofitException, and any other Throwable throws here.
        presenter.handleError(throwable as RetrofitException, bundle, SmsRechargePresenterImpl.API_RECHARGE_SMS)
    }
}
