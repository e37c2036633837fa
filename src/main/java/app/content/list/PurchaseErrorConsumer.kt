/*
 * Error half of the purchase call. While the screen is attached, it ends the loading state and
 * passes the error to handleError tagged API_PURCHASE_COURSE. Every purchaseCourse argument goes
 * into the Bundle under its own key.
 */
package app.content.list

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

/**
 * Reports a refused purchase, keeping its arguments so the call can be repeated.
 */
class PurchaseErrorConsumer(private val presenter: ContentPresenter<*>, private val courseId: Int,
                            private val transactionId: String, private val amount: Long) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached) return
        presenter.mvpView.hideLoading()
        val bundle = Bundle()
        bundle.putInt("PARAM_COURSE_ID", courseId)
        bundle.putString("PARAM_TRANSACTION_ID", transactionId)
        bundle.putLong("PARAM_AMOUNT", amount)
        presenter.handleError(throwable as RetrofitException, bundle, ContentPresenter.API_PURCHASE_COURSE)
    }
}
