/*
 * Close handler that makes the tv_search label visible again when the search view closes, undoing
 * the hiding done by the click handlers.
 */
package app.tutor.allbatches

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.ViewIds
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity

class ShowSearchTextOnClose(val activity: AllBatchesActivity) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        val tvSearch = activity.findViewById<TextView>(ViewIds.tv_search)
        tvSearch.visibility = View.VISIBLE
        // Returning false lets the SearchView run its default close.
        return false
    }
}
