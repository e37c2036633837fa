/*
 * Toggles select-all: flips selectionMode between 1 and 0, updates the select-all control, then
 * passes the new mode to the adapter's setAllSelected when an adapter exists.
 */
package app.notifications.recipients.details

import android.view.View

import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity

class SelectAllToggleListener(val activity: RecipientDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {

        // selection mode 1 means all recipients are selected, 0 means none
        activity.selectionMode = if (activity.selectionMode == 1) {
            0
        } else {
            1
        }

        activity.updateSelectAll(activity.selectionMode == 1)
        if (activity.adapter != null)
            activity.adapter.setAllSelected(activity.selectionMode)

    }
}
