/*
 * Shares the course name and link through the share helper. Before that, it logs who clicked and
 * records a share analytics event tagged as a WhatsApp share.
 */
package app.courseoverview.ui

import android.view.View
import app.analytics.AnalyticsTracker
import app.deeplink2.ApiEnums
import app.deeplink2.AppConstants
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

class ShareWhatsAppClickListener(
    val fragment: OnlineOverviewFragment,
    val overviewModel: GetOverviewModel.OverViewModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A notification-enabled user is logged as a student even if also onboarded, and users
        // matching neither check log nothing.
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
        analyticEventsData["shareFrom"] = "WhatsApp Share"
        analyticEventsData["courseId"] = OnlineOverviewFragment.getCourseId(fragment)
        analyticEventsData["courseName"] = overviewModel.overViewCourseModel?.details?.name.toString()
        AnalyticsTracker
            .trackCourseShareClick(fragment.activity!!, analyticEventsData)

        // Unlike the default share, a missing name or link does not stop this call. Nulls go
        // straight to the helper, and the first argument is fixed at false.
        ApiEnums.ShareHelperFactory.getInstance()
            .shareCourseDetails(
                false,
                overviewModel.overViewCourseModel?.details?.name,
                overviewModel.overViewCourseModel?.details?.shareUrl,
                fragment.requireContext()
            )
    }
}
