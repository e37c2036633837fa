/*
 * Debounces SearchView typing. Each non-empty change replaces the activity's timer with one that
 * fires SearchTimerTask after 500 ms, and that task posts the search through this listener's
 * handler. Clearing the text cancels any pending timer and searches with null at once.
 */
package app.tutor.assigntest.injection

import android.os.Handler
import android.text.TextUtils

import androidx.appcompat.widget.SearchView

import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity

import java.util.Timer

class SearchQueryListener(
    val activity: AssignTestToStudentsActivity,
    val handler: Handler
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        // False leaves submit to the SearchView's default handling.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        if (TextUtils.isEmpty(newText)) {
            activity.searchTimer?.cancel()
            activity.searchStudents(null)
        } else {
            // Restart the delay on every change so only the last input is searched
            activity.searchTimer!!.cancel()
            activity.searchTimer = Timer()
            activity.searchTimer!!.schedule(SearchTimerTask(this, newText), 500)
        }
        return true
    }

}
