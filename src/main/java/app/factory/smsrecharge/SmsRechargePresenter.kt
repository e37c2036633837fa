/*
 * Presenter contract for the SMS screen: sending a paid recharge and loading the SMS details.
 */
package app.factory.smsrecharge

import app.base.MvpPresenter
import app.base.MvpView

interface SmsRechargePresenter<V : MvpView> : MvpPresenter<V> {
    fun rechargeSms(paymentId: String, amount: Long, smsUnits: Long)

    fun fetchSmsData()
}
