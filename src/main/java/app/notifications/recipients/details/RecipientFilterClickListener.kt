/*
 * Click listener bound to one filter type; each click calls filterRecipients on the activity with
 * that fixed type.
 */
package app.notifications.recipients.details

import android.view.View

import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity

class RecipientFilterClickListener(val activity: RecipientDetailsActivity, val filterType: String) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.filterRecipients(filterType)
    }
}
