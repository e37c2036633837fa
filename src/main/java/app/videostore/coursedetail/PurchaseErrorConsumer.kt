/*
 * Handles a failed purchase call. If the view is still attached, it stops the view's progress and
 * passes the error to the presenter's common error handling.
 */
package app.videostore.coursedetail

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class PurchaseErrorConsumer(private val presenter: CourseDetailPresenter<*>, private val courseId: Int,
                            private val transactionId: String, private val amount: Long) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (!presenter.isViewAttached)
            return

        presenter.mvpView.onStopView()
        // The course id, transaction id and amount are stored under the presenter's PARAM keys.
        // This lets onRetry with API_PURCHASE_COURSE resend the same purchase.
        val args = Bundle()
        args.putInt(CourseDetailPresenter.PARAM_COURSE_ID, courseId)
        args.putString(CourseDetailPresenter.PARAM_TRANSACTION_ID, transactionId)
        args.putLong(CourseDetailPresenter.PARAM_AMOUNT, amount)
        presenter.handleError(throwable as RetrofitException, args, CourseDetailPresenter.API_PURCHASE_COURSE)
    }
}
