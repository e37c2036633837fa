/*
 * When the search view closes, makes the tv_search text view visible again; returning false leaves
 * the SearchView's own close handling in place.
 */
package app.notifications.recipients.details

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import co.valmera.app.R
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity

class SearchCloseListener(val activity: RecipientDetailsActivity) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        val searchText = activity.findViewById<TextView>(R.id.tv_search)
        searchText.visibility = View.VISIBLE
        return false
    }
}
