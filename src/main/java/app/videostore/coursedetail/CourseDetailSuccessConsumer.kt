/*
 * Delivers a fetched course to the view if it is still attached, after stopping its progress. The
 * response must carry course data, or the !! throws.
 */
package app.videostore.coursedetail

import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import io.reactivex.functions.Consumer

class CourseDetailSuccessConsumer(private val presenter: CourseDetailPresenter<*>)
    : Consumer<GetCourseDetailModel> {
    override fun accept(response: GetCourseDetailModel) {
        if (!presenter.isViewAttached)
            return

        val view = presenter.mvpView as CourseDetailMvpView
        view.onStopView()
        view.showCourseDetail(response.courseData!!.courseDetailModel)
    }
}
