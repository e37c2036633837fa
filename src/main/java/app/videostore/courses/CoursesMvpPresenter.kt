/*
 * Contract a view uses to ask its presenter for course tabs and courses.
 */
package app.videostore.courses

import android.content.Context
import app.base.MvpPresenter
import app.base.MvpView

interface CoursesMvpPresenter<V : MvpView?> : MvpPresenter<V> {
    fun fetchTabs()
    fun fetchCourses(context: Context)
}
