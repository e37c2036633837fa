/*
 * Handles a tap on a course's web card: it first reports the course to the adapter's listener,
 * then logs a store view-on-web event with an empty parameter map.
 */
package app.courses.tab

import android.view.View
import app.analytics.AnalyticsTracker
import co.valmera.app.data.model.videostore.course.CourseBaseModel
import java.util.HashMap

class CourseItemClickListener(
    private val adapter: CourseAdapter,
    private val course: CourseBaseModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.clickListener.onCourseClicked(course)
        val map = HashMap<String?, Any?>()
        AnalyticsTracker.trackStoreViewOnWebClick(adapter.context, map)
    }
}
