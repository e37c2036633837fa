/*
 * Runs the SMS screen's two network calls, recharge and details, each subscribed on the io
 * scheduler with results observed on the ui scheduler. Each call first shows a progress dialog,
 * adds its subscription to the shared CompositeDisposable, and hands the outcome to separate
 * success and error consumer objects that update the view. Error consumers pass a tag, plus a
 * bundle of arguments for a recharge, to handleError, and onRetry later maps that tag back to the
 * matching call.
 */
package app.factory.smsrecharge

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SmsRechargePresenterImpl<V : SmsRechargeView> @Inject constructor(
        dataManager: AppComponent,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SmsRechargePresenter<V> {

    /**
     * The progress dialog is shown before the request; the consumers call onStopView when it
     * finishes either way.
     */
    override fun rechargeSms(paymentId: String, amount: Long, smsUnits: Long) {
        mvpView.showProgressDialog()

        val params = buildRechargeParams(paymentId, amount, smsUnits)
        compositeDisposable.add(dataManager.rechargeSms(dataManager.authToken, params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe(SmsRechargeSuccessConsumer(this), SmsRechargeErrorConsumer(this, paymentId, amount, smsUnits)))
    }

    /**
     * Builds the request body, for example ("p1", 400, 200) becomes {paymentId: "p1", totalAmount:
     * 400, rechargedSMS: 200}.
     */
    fun buildRechargeParams(paymentId: String, amount: Long, smsUnits: Long): JsonObject {
        val params = JsonObject()
        params.addProperty("paymentId", paymentId)
        params.addProperty("totalAmount", amount)
        params.addProperty("rechargedSMS", smsUnits)
        return params
    }

    /**
     * Uses only the auth token, so a retry needs no saved arguments.
     */
    override fun fetchSmsData() {
        mvpView.showProgressDialog()

        compositeDisposable.add(dataManager.getSmsDetails(dataManager.authToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe(SmsDetailsConsumer(this), SmsDetailsErrorConsumer(this)))
    }

    // Repeats the request named by tag, using the arguments saved in the bundle on failure
    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Any tag other than the two constants does nothing.
        when (tag) {
            API_RECHARGE_SMS -> bundle!!.run {
                // A missing bundle or payment id throws through !!, while getLong returns 0 for an
                // absent key.
                rechargeSms(getString(PARAM_PAYMENT_ID)!!,
                        getLong(PARAM_AMOUNT),
                        getLong(PARAM_SMS_UNITS))
            }

            API_GET_SMS_DATA -> fetchSmsData()
        }
    }

    /**
     * The tags and bundle keys are shared with the error consumers, and both sides must use the
     * same strings for retry to work.
     */
    companion object {
        const val API_RECHARGE_SMS = "API_RECHARGE_SMS"
        const val API_GET_SMS_DATA = "API_GET_SMS_DATA"
        const val PARAM_PAYMENT_ID = "PARAM_PAYMENT_ID"
        const val PARAM_AMOUNT = "PARAM_AMOUNT"
        const val PARAM_SMS_UNITS = "PARAM_SMS_UNITS"
    }
}
