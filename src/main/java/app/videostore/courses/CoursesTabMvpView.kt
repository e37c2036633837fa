/*
 * View callbacks the courses presenter uses to show tabs, a survey by its hash, or an error
 * message.
 */
package app.videostore.courses

import app.base.MvpView
import co.valmera.app.data.model.videostore.storetabs.TabModel

interface CoursesTabMvpView : MvpView {
    fun showTabs(tabs: ArrayList<TabModel>?)
    fun showSurvey(surveyHash: String)
    fun showError(message: String)
}
