/*
 * Moves a checked or unchecked recipient between the activity's selectedRecipients and
 * unselectedRecipients maps, keyed by its value, so it ends up in exactly one of them, then
 * updates the shown count.
 */
package app.notifications.recipients.details

import app.ui.notifications.recipients.RecipientAdapter
import co.valmera.app.data.model.notifications.RecipientModel
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity

class RecipientSelectionListener(val activity: RecipientDetailsActivity) : RecipientAdapter.RecipientClickListener {

    override fun onRecipientChecked(recipient: RecipientModel, silent: Boolean) {
        if (recipient.isSelected) {
            activity.unselectedRecipients.remove(recipient.value)
            activity.selectedRecipients.put(recipient.value, recipient)

            // Select-all switches on only when the adapter reports every item selected and the
            // change is not silent.
            if (activity.adapter.areAllSelected() && !silent) {
                activity.selectionMode = 1
                activity.updateSelectAll(true)
            }
        } else {
            activity.selectedRecipients.remove(recipient.value)
            activity.unselectedRecipients.put(recipient.value, recipient)

            // Any non-silent uncheck clears select-all by setting selectionMode to 0.
            if (!silent) {
                activity.selectionMode = 0
                activity.updateSelectAll(false)
            }
        }
        activity.showSelectedCount()
    }
}
