/*
 * Turns a span of text into a link to the price terms. A click passes priceDetails.tncUrl, not
 * details.tncUrl, to ErrorLogger.openUrl with no event logged, and the span is drawn underlined in
 * the link color.
 */
package app.courseoverview.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.deeplink2.ErrorLogger
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.nedstark.icsa.R

class PriceTncClickSpan(
    private val fragment: OnlineOverviewFragment,
    private val overViewModel: GetOverviewModel.OverViewModel
) : ClickableSpan() {
    override fun onClick(textView: View) {
        ErrorLogger.openUrl(fragment.requireContext(), overViewModel.overViewCourseModel?.priceDetails?.tncUrl)
    }

    /**
     * Underline and color are applied after super, so they take the place of the default link
     * styling.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.link)
    }
}
