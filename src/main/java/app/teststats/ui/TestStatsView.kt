/*
 * View contract that receives the loaded stats for display.
 */
package app.teststats.ui

import app.base.MvpView
import co.valmera.app.data.model.tests.student.StudentTestStatsv2

interface TestStatsView : MvpView {
    fun showTestStats(testStats: StudentTestStatsv2)
}
