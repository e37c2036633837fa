/*
 * Logs a share event tagged by whether the user is a student or a tutor. It then shares the
 * course's share URL through the share helper.
 */
package app.videostore.coursedetail

import android.view.View
import app.deeplink2.ApiEnums
import app.deeplink2.AppConstants
import co.valmera.app.data.model.videostore.course.CourseDetailModel
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity

class ShareClickListener(private val activity: CourseDetailActivity,
                         private val model: CourseDetailModel) : View.OnClickListener {
    override fun onClick(view: View) {
        // A user who is neither student nor tutor gets no event logged, but sharing still goes
        // ahead.
        if (activity.userRoles.isStudent)
            AppConstants.logEvent(activity, "Share course click student")
        else if (activity.userRoles.isTutor)
            AppConstants.logEvent(activity, "Share course click tutor")

        // If the share URL is null, the click ends after logging and nothing is shared.
        val shareUrl = model.shareUrl ?: return
        ApiEnums.ShareHelperFactory.getInstance().share(shareUrl, activity)
    }
}
