/*
 * Runs the course screen's two network calls, fetching course details and recording a purchase.
 * Each call works on the io scheduler and delivers its result on the ui scheduler. Each call first
 * shows a progress dialog, then sends its result to a success or error consumer that checks the
 * view is still attached. Subscriptions are added to the shared composite disposable. The error
 * consumers pack the call's arguments into a bundle under the constants below, and onRetry reads
 * the same keys back to repeat that call.
 */
package app.videostore.coursedetail

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CourseDetailPresenter<V : CourseDetailMvpView> @Inject constructor(
        dataManager: AppComponent,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseDetailMvpPresenter<V> {

    /**
     * The API tags choose which call onRetry repeats. The PARAM keys must match the ones the error
     * consumers write.
     */
    companion object {
        const val API_GET_COURSE_DETAIL = "API_GET_COURSE_DETAIL"
        const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_TRANSACTION_ID = "PARAM_TRANSACTION_ID"
        const val PARAM_AMOUNT = "PARAM_AMOUNT"
    }

    override fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long) {
        mvpView.showProgressDialog()
        compositeDisposable.add(dataManager.subscribeCourse(
                dataManager.authToken, buildPurchaseRequest(courseId, razorpayTransactionId, amount))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(PurchaseSuccessConsumer(this),
                        PurchaseErrorConsumer(this, courseId, razorpayTransactionId, amount)))
    }

    /**
     * For example, course 12, transaction "t1" and amount 500 give
     * {"courseId":12,"paymentTransactionId":"t1","totalAmount":500}.
     */
    fun buildPurchaseRequest(courseId: Int, transactionId: String, amount: Long): JsonObject {
        val request: JsonObject = JsonObject()
        request.addProperty("courseId", courseId)
        request.addProperty("paymentTransactionId", transactionId)
        request.addProperty("totalAmount", amount)

        return request
    }

    override fun getCourseDetail(courseId: Int) {
        mvpView.showProgressDialog()
        compositeDisposable.add(dataManager.getCourseDetail(dataManager.authToken, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(CourseDetailSuccessConsumer(this),
                        CourseDetailErrorConsumer(this, courseId)))
    }

    override fun getLoggedInUserRole(): Int {
        return dataManager.userType
    }

    /**
     * A known tag expects the bundle its error consumer built. An unknown or null tag does
     * nothing.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_GET_COURSE_DETAIL -> getCourseDetail(bundle!!.getInt(PARAM_COURSE_ID))
            API_PURCHASE_COURSE -> purchaseCourse(bundle!!.getInt(PARAM_COURSE_ID),
                    bundle.getString(PARAM_TRANSACTION_ID)!!,
                    bundle.getLong(PARAM_AMOUNT))
        }
    }
}
