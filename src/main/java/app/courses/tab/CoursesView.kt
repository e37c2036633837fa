/*
 * Lets the presenter hand the tab a page of courses, flagged true for a first-page load, or an
 * error text.
 */
package app.courses.tab

import app.base.MvpView
import co.valmera.app.data.model.videostore.course.CourseListModel

interface CoursesView : MvpView {

    fun showCourses(isRefreshingCall: Boolean, courses: CourseListModel.CourseList)

    fun showErrorMessage(errorMessage: String)
}
