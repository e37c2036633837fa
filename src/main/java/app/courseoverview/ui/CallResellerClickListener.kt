/*
 * Logs a reseller-call event, then asks the dialer helper to call the phone number of the course's
 * creator.
 */
package app.courseoverview.ui

import android.view.View
import app.deeplink2.AppConstants
import app.deeplink2.ErrorLogger
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

class CallResellerClickListener(
    val fragment: OnlineOverviewFragment,
    val overviewModel: GetOverviewModel.OverViewModel
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Both branches log the same event, so onboarding status does not change what is recorded.
        if (fragment.presenter.isOnboarded()) {
            AppConstants.logEvent(
                fragment.requireContext(),
                "Reseller call click"
            )
        } else {
            AppConstants.logEvent(
                fragment.requireContext(),
                "Reseller call click"
            )
        }
        // The number is null when the overview lacks course or creator data, and it is passed on
        // as is.
        ErrorLogger.dial(
            fragment.requireContext(),
            overviewModel.overViewCourseModel?.createdBy?.phoneNumber
        )
    }
}
