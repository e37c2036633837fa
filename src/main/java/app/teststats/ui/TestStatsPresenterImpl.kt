/*
 * Presenter that loads a student's test stats and replays the request on retry. loadTestStats runs
 * the fetch on the io scheduler and delivers the outcome on the ui scheduler to
 * StatsLoadedConsumer or StatsErrorConsumer. The error path stores the arguments in a bundle, and
 * onRetry reads them back.
 */
package app.teststats.ui

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TestStatsPresenterImpl<V : TestStatsView> @Inject
constructor(dataManager: AppComponent, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TestStatsPresenter<V> {

    override fun loadTestStats(courseId: Int, batchTestId: String, contentId: Int) {
        mvpView.showLoading()
        // Both consumers check isViewAttached, so a result that arrives after the view detaches is
        // dropped.
        compositeDisposable.add(dataManager.getStudentTestStatsV2(dataManager.authToken, courseId, batchTestId, contentId, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(StatsLoadedConsumer(this),
                        StatsErrorConsumer(this, courseId, contentId, batchTestId)))
    }

    // Repeats a failed request with the arguments saved in the bundle
    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        // Any other tag is ignored.
        when (apiTag) {

            API_TEST_STATS -> {
                val courseId = bundle!!.getInt(PARAM_COURSE_ID)
                val id = bundle.getInt("PARAM_CONTENT_ID")
                // On this branch a null bundle or a missing batch test id throws.
                val type = bundle.getString("PARAM_BATCH_TEST_ID")!!
                loadTestStats(courseId, type, id)
            }
        }
    }

    companion object {
        const val API_TEST_STATS = "API_TEST_STATS"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
    }
}
