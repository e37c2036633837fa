/*
 * Without an active search the tap asks the presenter to search with no query and no type; with
 * one, it clears the search.
 */
package app.chat.recipient

import android.view.View
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity

class SelectDoneClickListener(private val activity: SelectRecipientActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!activity.isSearchActive()) {
            activity.presenter.searchRecipients(reset = false, query = null, type = null)
        } else {
            activity.clearSearch()
        }
    }
}
