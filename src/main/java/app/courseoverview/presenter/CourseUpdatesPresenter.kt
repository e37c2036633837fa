/*
 * Contract the updates fragment uses to load and accept course updates.
 */
package app.courseoverview.presenter

interface CourseUpdatesPresenter<V : CourseUpdatesView> : app.base.MvpPresenter<V> {

    fun fetchUpdates(courseId: Int): Unit
    fun acceptUpdates(courseId: Int)

}
