/*
 * Empties the fragment's pending filter tag ids and closes the filter dialog if one exists.
 */
package app.courses.tab

import android.view.View

class ClearFilterClickListener(private val fragment: CoursesTabFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.tempFilterIds.clear()
        fragment.filterDialog?.dismiss()
    }
}
