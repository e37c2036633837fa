/*
 * Presenter contract for loading online course data for a course id.
 */
package videostore.soldanix

import app.base.MvpPresenter
import app.base.MvpView

interface SoldaNixMvpPresenter<V : MvpView?> : MvpPresenter<V> {
    fun fetchOnlineCourses(courseId: Int)
}
