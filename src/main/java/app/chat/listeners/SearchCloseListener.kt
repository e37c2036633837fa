/*
 * Shows the search hint again when the search view closes. Returning false lets the SearchView
 * carry out its normal close handling.
 */
package app.chat.listeners

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity

import app.ViewIds

class SearchCloseListener(
    val activity: ShowAllFiltersActivity
) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        (activity.findCachedViewById(ViewIds.tv_search) as TextView).visibility = View.VISIBLE
        return false
    }
}
