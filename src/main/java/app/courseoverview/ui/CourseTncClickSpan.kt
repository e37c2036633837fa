/*
 * Turns a span of text into a link to the course terms and conditions. On a click it logs an event
 * and passes details.tncUrl, which may be null, to ErrorLogger.openUrl. It also draws the span
 * underlined in the app's link color.
 */
package app.courseoverview.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.deeplink2.AppConstants
import app.deeplink2.ErrorLogger
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.nedstark.icsa.R

class CourseTncClickSpan(
    private val fragment: OnlineOverviewFragment,
    private val overViewModel: GetOverviewModel.OverViewModel
) : ClickableSpan() {
    override fun onClick(textView: View) {
        if (fragment.presenter.isOnboarded())
            AppConstants.logEvent(fragment.requireContext(), "T&C click store")
        else
            AppConstants.logEvent(fragment.requireContext(), "T&C click store")

        // Both the model chain and the url may be null here, and the value is passed on without a
        // check.
        ErrorLogger.openUrl(
            fragment.requireContext(),
            overViewModel.overViewCourseModel?.details?.tncUrl
        )
    }

    /**
     * Underline and color are set after super so they take the place of the default link styling.
     * R.color.link is resolved through the fragment's context on each draw.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.link)
    }
}
