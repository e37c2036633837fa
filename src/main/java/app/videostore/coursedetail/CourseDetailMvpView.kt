/*
 * Declares how the presenter delivers a loaded course, an error, or purchase success.
 */
package app.videostore.coursedetail

import app.base.MvpView
import co.valmera.app.data.model.videostore.course.CourseDetailModel

interface CourseDetailMvpView : MvpView {

    fun showCourseDetail(courseDetail: CourseDetailModel)

    fun showError(message: String)

    fun showPurchaseSuccess()
}
