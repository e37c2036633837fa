/*
 * Success half of the purchase call: while the screen is still attached, it ends loading and
 * reports the purchase.
 */
package app.content.list

import co.valmera.app.data.model.base.BaseResponseModel
import io.reactivex.functions.Consumer

/**
 * Tells the screen the course is bought.
 */
class PurchaseSuccessConsumer(private val presenter: ContentPresenter<*>) : Consumer<BaseResponseModel> {
    override fun accept(response: BaseResponseModel) {
        if (!presenter.isViewAttached) return
        presenter.mvpView.hideLoading()
        presenter.mvpView.onPurchaseSuccess()
    }
}
