/*
 * Success handler for the SMS details request: if a view is still attached, it calls onStopView
 * and then hands the details data to the view.
 */
package app.factory.smsrecharge

import co.valmera.app.data.model.sms.SmsDetailsModel
import io.reactivex.functions.Consumer

class SmsDetailsConsumer(private val presenter: SmsRechargePresenterImpl<*>) : Consumer<SmsDetailsModel> {

    override fun accept(smsDetailsModel: SmsDetailsModel) {
        // A detached view gets no callbacks.
        if (!presenter.isViewAttached) {
            return
        }

        presenter.mvpView?.onStopView()
        presenter.mvpView?.showSmsDetails(smsDetailsModel.smsDetailsData)
    }
}
