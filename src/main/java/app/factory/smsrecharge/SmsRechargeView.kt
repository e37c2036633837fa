/*
 * View callbacks that the SMS consumers call with loaded details and on recharge success.
 */
package app.factory.smsrecharge

import app.base.MvpView
import co.valmera.app.data.model.sms.SmsDetailsModel

interface SmsRechargeView : MvpView {
    fun showSmsDetails(smsDetailsData: SmsDetailsModel.SmsDetailsData)

    fun showRechargeSuccess()
}
