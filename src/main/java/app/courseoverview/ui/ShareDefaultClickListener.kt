/*
 * Shares the course link through the default share helper. Before that, it logs who clicked and
 * records a share analytics event tagged as the default share.
 */
package app.courseoverview.ui

import android.view.View
import app.analytics.AnalyticsTracker
import app.deeplink2.ApiEnums
import app.deeplink2.AppConstants
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

class ShareDefaultClickListener(
    val fragment: OnlineOverviewFragment,
    val overviewModel: GetOverviewModel.OverViewModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Notification-enabled users are logged as students first. Only otherwise are onboarded
        // users logged as tutors, and users matching neither check are not logged.
        if (fragment.presenter.isNotificationEnabled()) {
            AppConstants.logEvent(
                fragment.requireContext(),
                "Share course click student"
            )
        } else if (fragment.presenter.isOnboarded()) {
            AppConstants.logEvent(
                fragment.requireContext(),
                "Share course click tutor"
            )
        }
        val analyticEventsData: HashMap<String?, Any?> = HashMap()
        analyticEventsData["shareFrom"] = "Default Share"
        analyticEventsData["courseId"] = OnlineOverviewFragment.getCourseId(fragment)
        analyticEventsData["courseName"] = overviewModel.overViewCourseModel?.details?.name.toString()
        AnalyticsTracker
            .trackCourseShareClick(fragment.activity!!, analyticEventsData)
        // Analytics is recorded even when the share link is missing; this early return skips only
        // the share itself.
        val shareUrl = overviewModel.overViewCourseModel?.details?.shareUrl ?: return
        ApiEnums.ShareHelperFactory.getInstance()
            .shareCourseLink(
                shareUrl,
                fragment.requireContext()
            )
    }
}
