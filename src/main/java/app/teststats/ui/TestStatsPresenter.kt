/*
 * Presenter contract that adds one request: loading a test's stats.
 */
package app.teststats.ui

import app.base.MvpPresenter
import app.base.MvpView

interface TestStatsPresenter<V : MvpView> : MvpPresenter<V> {

    fun loadTestStats(courseId: Int, batchTestId: String, contentId: Int)
}
