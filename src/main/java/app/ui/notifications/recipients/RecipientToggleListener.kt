/*
 * Keeps the activity's selected and unselected course maps in step with a recipient's flag. After
 * logging an analytics event, it puts the recipient, keyed by value, into the map that matches
 * isSelected and removes it from the other map. Then it asks the activity to refresh its
 * selection.
 */
package app.ui.notifications.recipients

import app.analytics.ScreenAnalytics
import co.valmera.app.data.model.notifications.RecipientModel
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity

class RecipientToggleListener(private val activity: NotificationRecipientsActivity)
  : RecipientAdapter.RecipientClickListener {

  override fun onRecipientChecked(recipient: RecipientModel, isItem: Boolean) {
    // Analytics failures are swallowed so the map update still runs.
    try {
      val analyticsProperties = HashMap<String, Any>()
      analyticsProperties["recipientName"] = recipient.name.toString()
      analyticsProperties["value"] = isItem
      ScreenAnalytics.recipientItem(activity, analyticsProperties)
    } catch (e: Exception) {

    }
    when {
      recipient.isSelected -> {
        activity.getUnselectedCourses().remove(recipient.value)
        activity.getSelectedCourses()[recipient.value] = recipient
        NotificationRecipientsActivity.refreshSelection(activity)
      }
      else -> {
        activity.getSelectedCourses().remove(recipient.value)
        activity.getUnselectedCourses()[recipient.value] = recipient
        NotificationRecipientsActivity.refreshSelection(activity)
      }
    }
  }
}
