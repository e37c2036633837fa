/*
 * Click handler that hides the tv_search text view with GONE, so it takes no layout space;
 * SearchCloseListener shows it again on close.
 */
package app.notifications.recipients.details

import android.view.View
import android.widget.TextView

import co.valmera.app.R
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity

class SearchHideClickListener(val activity: RecipientDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val searchText = activity.findViewById<TextView>(R.id.tv_search)
        searchText.visibility = View.GONE
    }
}
