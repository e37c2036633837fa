/*
 * Logs an analytics event with the recipient's name and isItem, then hands the recipient to the
 * activity's onRecipientSelected, leaving any selection bookkeeping to the activity.
 */
package app.ui.notifications.recipients

import app.analytics.ScreenAnalytics
import co.valmera.app.data.model.notifications.RecipientModel
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity

class RecipientSelectListener(private val activity: NotificationRecipientsActivity)
  : RecipientAdapter.RecipientClickListener {

  override fun onRecipientChecked(recipient: RecipientModel, isItem: Boolean) {
    // A failing analytics call is swallowed so the activity is still told.
    try {
      val analyticsProperties = HashMap<String, Any>()
      analyticsProperties["recipientName"] = recipient.name.toString()
      analyticsProperties["value"] = isItem
      ScreenAnalytics.recipientItem(activity, analyticsProperties)
    } catch (e: Exception) {

    }
    activity.onRecipientSelected(recipient)
  }
}
