/*
 * Re-runs the recipient search with the activity's filter type each time the query text changes,
 * passing true as the first argument.
 */
package app.chat.listeners

import android.text.TextUtils

import androidx.appcompat.widget.SearchView

import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity

class SearchQueryListener(
    val activity: ShowAllFiltersActivity
) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        // An empty query searches with null only when a search state exists, so clearing the text
        // before any search makes no call.
        if (TextUtils.isEmpty(newText)) {
            if (activity.getSearchState() != null) {
                activity.getPresenter().searchRecipients(
                    true,
                    activity.getFilterType().toString(),
                    null
                )
            }
        } else {
            activity.getPresenter().searchRecipients(
                true,
                activity.getFilterType().toString(),
                newText
            )
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }
}
