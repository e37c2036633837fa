/*
 * Filters the two searchable lists and the two batch adapters on every text change, then asks the
 * activity to update the search results.
 */
package app.tutor.allbatches

import android.text.TextUtils
import androidx.appcompat.widget.SearchView
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity

class SearchQueryListener(val activity: AllBatchesActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false lets the SearchView handle the submit itself, since filtering already
        // happens on each change.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {

        // An empty query passes null to every filter, and any getter that returns null is skipped
        // by ?.
        if (TextUtils.isEmpty(newText)) {
            activity.getSearchableBatchList()?.filter(null)
            activity.getStudentBatchAdapter()?.filterBatches(null)
            activity.getSearchableCourseList()?.filter(null)
            activity.getTutorBatchAdapter()?.filterBatches(null)
        } else {
            activity.getSearchableBatchList()?.filter(newText)
            activity.getStudentBatchAdapter()?.filterBatches(newText)
            activity.getSearchableCourseList()?.filter(newText)
            activity.getTutorBatchAdapter()?.filterBatches(newText)
        }

        // Runs after all four filters so the results reflect each of them.
        activity.updateSearchResults()

        // true marks the text change as handled.
        return true
    }
}
