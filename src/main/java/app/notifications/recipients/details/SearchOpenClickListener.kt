/*
 * Click listener that hands each click to the activity's onSearchClicked; the clicked view is not
 * used.
 */
package app.notifications.recipients.details

import android.view.View

import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity

class SearchOpenClickListener(val activity: RecipientDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onSearchClicked()
    }
}
