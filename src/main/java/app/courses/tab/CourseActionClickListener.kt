/*
 * Forwards a tap on a course row to the adapter's click listener as a course action.
 */
package app.courses.tab

import android.view.View
import co.valmera.app.data.model.videostore.course.CourseBaseModel

class CourseActionClickListener(
    private val adapter: CourseAdapter,
    private val course: CourseBaseModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.clickListener.onCourseActionClicked(course)
    }
}
