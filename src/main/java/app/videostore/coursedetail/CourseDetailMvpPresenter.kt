/*
 * Declares what the course screen asks of its presenter: load a course, record a paid purchase,
 * and read the user role.
 */
package app.videostore.coursedetail

import app.base.MvpPresenter
import app.base.MvpView

interface CourseDetailMvpPresenter<V : MvpView> : MvpPresenter<V> {

    fun purchaseCourse(courseId: Int,
                       razorpayTransactionId: String,
                       amount: Long)

    fun getCourseDetail(courseId: Int)

    fun getLoggedInUserRole(): Int
}
