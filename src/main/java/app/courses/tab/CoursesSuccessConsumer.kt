/*
 * Applies a successful page to the presenter and the view, and does nothing once the view is
 * detached.
 */
package app.courses.tab

import co.valmera.app.data.model.videostore.course.CourseListModel
import io.reactivex.functions.Consumer

class CoursesSuccessConsumer(
    private val presenter: CoursesPresenterImpl<*>,
    private val shouldShowProgress: Boolean
) : Consumer<CourseListModel> {

    override fun accept(response: CourseListModel?) {
        if (!presenter.isViewAttached) {
            return
        }

        // A short page ends paging: with pageSize 10, a page of 7 courses stops further loads,
        // while 10 courses moves offset from 0 to 10.
        if (response!!.courseList.courses.size < presenter.pageSize) {
            presenter.isMoreAvailable = false
        } else {
            presenter.isMoreAvailable = true
            presenter.offset += presenter.pageSize
        }

        presenter.mvpView.onStopView()
        presenter.mvpView.showCourses(shouldShowProgress, response.courseList)
    }
}
