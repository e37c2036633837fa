/*
 * Responds to a click by recording an analytics event and then opening the course resell
 * permissions screen for the fragment's current course. Both steps read the course id from the
 * fragment and the course name and shared permissions from the overview model captured at
 * construction.
 */
package app.courseoverview.ui

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

class CourseResellClickListener(
    private val fragment: OnlineOverviewFragment,
    private val overViewModel: GetOverviewModel.OverViewModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The analytics extras and the intent extras carry the same values. A missing course name
        // becomes the string "null", because toString is called on a nullable value.
        val extras = HashMap<String?, Any?>()
        extras["courseId"] = fragment.courseId
        extras["courseName"] = overViewModel.overViewCourseModel?.details?.name.toString()
        AnalyticsTracker.trackCourseEditPermissions(fragment.activity!!, extras)
        fragment.apply {
            // The target activity is named only by a class-name string, so it is not checked at
            // compile time. The permissions list, id and name travel under fixed PARAM_ keys that
            // the opened screen reads.
            startActivity(
                Intent().setClassName(
                    requireContext(),
                    "co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity"
                ).putParcelableArrayListExtra(
                    "PARAM_PERMISSIONS_LIST",
                    overViewModel.overViewCourseModel?.createdBy?.sharedPermissions
                ).putExtra(
                    "PARAM_COURSE_ID",
                    fragment.courseId
                ).putExtra(
                    "PARAM_COURSE_NAME",
                    overViewModel.overViewCourseModel?.details?.name.toString()
                )
            )
        }
    }
}
