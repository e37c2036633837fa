/*
 * Error callback for the test stats request: it stops the view's loading state, then hands the
 * error to the presenter with a retry bundle tagged API_TEST_STATS.
 */
package app.teststats.ui

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class StatsErrorConsumer(val presenter: TestStatsPresenterImpl<*>?, val courseId: Int, val id: Int, val type: String?) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // Does nothing once the view has detached.
        if (!presenter!!.isViewAttached()) {
            return
        }
        presenter.mvpView.onStopView()
        val bundle = Bundle()
        bundle.putInt(TestStatsPresenterImpl.PARAM_COURSE_ID, courseId)
        bundle.putInt("PARAM_CONTENT_ID", id)
        bundle.putString("PARAM_BATCH_TEST_ID", type)
        // The bundle keys must match the ones onRetry reads. The cast throws for any error that is
        // not a RetrofitException.
        presenter.handleError(throwable as RetrofitException, bundle, TestStatsPresenterImpl.API_TEST_STATS)
    }
}
