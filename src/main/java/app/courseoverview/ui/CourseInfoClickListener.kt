/*
 * Records a resale-pricing analytics event with the course id and name, then shows the fragment's
 * bottom sheet if one exists.
 */
package app.courseoverview.ui

import android.view.View
import app.analytics.AnalyticsTracker
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

class CourseInfoClickListener(
    val fragment: OnlineOverviewFragment,
    val overviewModel: GetOverviewModel.OverViewModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val analyticEventsData: HashMap<String?, Any?> = HashMap()
        analyticEventsData["courseId"] = OnlineOverviewFragment.getCourseId(fragment)
        // Calling toString on a null name yields the text "null", so the key is always present.
        analyticEventsData["courseName"] = overviewModel.overViewCourseModel?.details?.name.toString()
        AnalyticsTracker
            .trackCourseResalePricing(fragment.activity!!, analyticEventsData)
        OnlineOverviewFragment.getBottomSheet(fragment)?.show()
    }
}
