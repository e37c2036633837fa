/*
 * Forwards a tap on the confirm control to the activity's static confirmRecipients step, passing
 * the activity itself.
 */
package app.ui.notifications.recipients

import android.view.View
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity

class ConfirmClickListener(private val activity: NotificationRecipientsActivity)
  : View.OnClickListener {

  override fun onClick(v: View) {
    NotificationRecipientsActivity.confirmRecipients(activity)
  }
}
