/*
 * Success callback for the test stats request: stops the view's loading state and shows the
 * response's studentTestStats.
 */
package app.teststats.ui

import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import io.reactivex.functions.Consumer

class StatsLoadedConsumer(val presenter: TestStatsPresenterImpl<*>?) : Consumer<StudentTestStatsModelv2> {

    override fun accept(studentTestStatsModel: StudentTestStatsModelv2) {
        if (!presenter!!.isViewAttached()) {
            return
        }
        presenter.mvpView.onStopView()
        // A null studentTestStats throws here.
        presenter.mvpView.showTestStats(studentTestStatsModel.studentTestStats!!)
    }
}
