/*
 * Handles a failed purchase request for an attached view: it stops the loading state and passes
 * the error to the presenter's handler under the purchase key.
 */
package app.courseoverview.ui

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class PurchaseErrorConsumer<T : Any?>(presenter: OverviewPresenterImpl<*>, courseId: Int, transactionId: String, amount: Long) : Consumer<Throwable> {

    val courseId = courseId
    val presenter = presenter
    val transactionId = transactionId
    val amount = amount

    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached()) return

        presenter.getMvpView().onStopView()
        // The bundle carries the course id, the transaction id and the amount, so the handler
        // receives the full purchase context alongside the error.
        var bundle = Bundle()
        bundle.putInt("PARAM_COURSE_ID", courseId)
        bundle.putString("PARAM_TRANSACTION_ID", transactionId)
        bundle.putLong("PARAM_AMOUNT", amount)
        presenter.handleError(
            throwable as RetrofitException,
            bundle,
            "API_PURCHASE_COURSE"
        )
    }
}
