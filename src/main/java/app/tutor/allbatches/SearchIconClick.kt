/*
 * Click handler that acts only while the search view is collapsed to its icon: it hides the
 * tv_search label and expands the search view for typing.
 */
package app.tutor.allbatches

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.ViewIds
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity

class SearchIconClick(val activity: AllBatchesActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val searchView = activity.findViewById<SearchView>(ViewIds.search_view)
        // Clicking a view that is already expanded changes nothing.
        if (searchView.isIconified) {
            val tvSearch = activity.findViewById<TextView>(ViewIds.tv_search)
            tvSearch.visibility = View.GONE
            searchView.isIconified = false
        }
    }
}
