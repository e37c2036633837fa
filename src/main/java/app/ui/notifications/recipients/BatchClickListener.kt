/*
 * Opens the full batch recipient list on tap, first logging a view-all analytics event tagged
 * BATCH.
 */
package app.ui.notifications.recipients

import android.view.View
import app.analytics.ScreenAnalytics
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity

class BatchClickListener(private val activity: NotificationRecipientsActivity)
  : View.OnClickListener {

  override fun onClick(v: View) {
    // Any analytics exception is swallowed so the full list still opens.
    try {
      val analyticsProperties = HashMap<String, Any>()
      analyticsProperties["value"] = "BATCH"
      ScreenAnalytics.recipientViewAll(activity, analyticsProperties)
    } catch (e: Exception) {

    }
    NotificationRecipientsActivity.viewAllRecipients(activity, "batch")
  }
}
