/*
 * Makes a span of text act as a link. Tapping it opens the given URL through ErrorLogger.openUrl,
 * and it is drawn underlined in the app's link color.
 */
package app.videostore.coursedetail

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.deeplink2.ErrorLogger
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity
import co.nedstark.icsa.R

class UrlClickableSpan(private val activity: CourseDetailActivity,
                       private val url: String) : ClickableSpan() {
    override fun onClick(textView: View) {
        ErrorLogger.openUrl(activity, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link color and underline first, and the color is then
        // replaced.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = ContextCompat.getColor(activity, R.color.link)
    }
}
