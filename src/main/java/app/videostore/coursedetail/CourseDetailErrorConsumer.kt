/*
 * Handles a failed course-detail request once the view is attached. It stops the view's progress,
 * then shows the server's message for status 406. Any other status goes to the presenter's common
 * error handling, with the course id bundled so a retry can fetch the same course.
 */
package app.videostore.coursedetail

import android.os.Bundle
import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class CourseDetailErrorConsumer(private val presenter: CourseDetailPresenter<*>, private val courseId: Int)
    : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // A response that arrives after the view detaches is dropped here.
        if (!presenter.isViewAttached)
            return

        val view = presenter.mvpView as CourseDetailMvpView
        view.onStopView()
        val error = (throwable as RetrofitException)
        // 406: show the server's message instead of the generic error handling
        if (error.statusCode == 406) {
            view.showError(error.errorMessage)
        } else {
            val args = Bundle()
            args.putInt(CourseDetailPresenter.PARAM_COURSE_ID, courseId)
            presenter.handleError(error, args, CourseDetailPresenter.API_GET_COURSE_DETAIL)
        }
    }
}
