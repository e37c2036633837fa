/*
 * Links text to the course terms and conditions, with more tracking than CourseTncClickSpan. A
 * click logs an event, sends course id and name to AnalyticsTracker, and then passes
 * details.tncUrl to ErrorLogger.openUrl. The span is drawn underlined in the link color.
 */
package app.courseoverview.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.deeplink2.AppConstants
import app.deeplink2.ErrorLogger
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.nedstark.icsa.R

class StoreTncClickSpan(
    private val fragment: OnlineOverviewFragment,
    private val overViewModel: GetOverviewModel.OverViewModel
) : ClickableSpan() {
    override fun onClick(textView: View) {
        if (fragment.presenter.isOnboarded())
            AppConstants.logEvent(fragment.requireContext(), "T&C click store")
        else
            AppConstants.logEvent(fragment.requireContext(), "T&C click store")

        // The extras match those in CourseResellClickListener, including "null" as the course name
        // when the name is missing.
        val extras = HashMap<String?, Any?>()
        extras["courseId"] = fragment.courseId
        extras["courseName"] = overViewModel.overViewCourseModel?.details?.name.toString()
        AnalyticsTracker.trackCourseTnCClick(fragment.activity!!, extras)
        // The url is read from the model captured at construction, so later model changes are not
        // reflected here.
        ErrorLogger.openUrl(
            fragment.requireContext(),
            overViewModel.overViewCourseModel?.details?.tncUrl
        )
    }

    /**
     * Underline and color are set after super so they take the place of the default link styling.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.link)
    }
}
