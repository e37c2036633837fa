/*
 * Filters the recipient adapter as the search text changes and refreshes the list after every
 * change; onQueryTextSubmit returns false, so the SearchView handles submit itself.
 */
package app.notifications.recipients.details

import android.text.TextUtils

import androidx.appcompat.widget.SearchView

import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity

class SearchQueryListener(val activity: RecipientDetailsActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        // Empty text, such as after clearing the field, passes null to the adapter's filter
        // instead of an empty string.
        if (TextUtils.isEmpty(newText)) {
            if (activity.adapter != null) {
                activity.adapter.filter(null)
            }
        } else {
            activity.adapter.filter(newText)
        }
        activity.refreshList()
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }


}
