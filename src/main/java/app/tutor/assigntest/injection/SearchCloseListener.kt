/*
 * Makes the activity's tv_search text view visible again when the SearchView closes, the reverse
 * of ClearSearchClickListener.
 */
package app.tutor.assigntest.injection

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import app.ViewIds
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity

class SearchCloseListener (private val activity: AssignTestToStudentsActivity) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        (activity.findCachedViewById(ViewIds.tv_search) as TextView).visibility = View.VISIBLE
        // False leaves the SearchView's default close behaviour in place.
        return false
    }

}
