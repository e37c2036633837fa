/*
 * Success handler for the recharge request: it ignores the response body and, if a view is
 * attached, calls onStopView and then showRechargeSuccess.
 */
package app.factory.smsrecharge

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

class SmsRechargeSuccessConsumer(private val presenter: SmsRechargePresenterImpl<*>) : Consumer<BaseResponseModel> {

    override fun accept(baseResponseModel: BaseResponseModel) {
        if (!presenter.isViewAttached) {
            return
        }

        presenter.mvpView?.onStopView()
        presenter.mvpView?.showRechargeSuccess()
    }
}
