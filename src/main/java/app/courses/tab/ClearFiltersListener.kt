/*
 * Resets the filter dialog without applying it: it empties the pending temp sets and unchecks
 * every checkbox in the filter and category lists of the dialog view, leaving the selected sets
 * and the loaded courses as they are.
 */
package app.courses.tab

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import co.nedstark.icsa.R

class ClearFiltersListener(
    private val fragment: CoursesTabFragment,
    private val view: View
) : View.OnClickListener {

    override fun onClick(it: View?) {
        fragment.tempFilterIds.clear()
        fragment.tempCategoryIds.clear()
        
        val llFilters = view.findViewById<ViewGroup>(R.id.ll_filters)
        // Each child row must contain a cb_filter checkbox, or the lookup returns null and the
        // assignment throws.
        for (i in 0 until llFilters.childCount) {
            val fView = llFilters.getChildAt(i)
            val cb = fView.findViewById<CheckBox>(R.id.cb_filter)
            cb.isChecked = false
        }
        
        val llCategories = view.findViewById<ViewGroup>(R.id.ll_categories)
        for (i in 0 until llCategories.childCount) {
            val cView = llCategories.getChildAt(i)
            val cb = cView.findViewById<CheckBox>(R.id.cb_filter)
            cb.isChecked = false
        }
        
        fragment.isRefreshing = false
    }
}
