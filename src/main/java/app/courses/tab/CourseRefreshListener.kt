/*
 * Handles pull-to-refresh by dropping every sort, filter and category choice, checking the first
 * sort menu item and setting the filter indicator dot. It then fetches the first page of the
 * current tab's category with default options, and stops the spinner straight away rather than
 * when the fetch ends.
 */
package app.courses.tab

import android.view.View
import app.ViewIds

class CourseRefreshListener(
    private val fragment: CoursesTabFragment
) : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.selectedSortId = null
        fragment.selectedFilterIds.clear()
        fragment.selectedCategoryIds.clear()
        
        if (fragment.sortMenu != null && fragment.sortMenu?.menu != null && fragment.sortMenu?.menu!!.size() > 0) {
            fragment.sortMenu?.menu!!.getItem(0)?.isChecked = true
        }
        
        if (fragment.selectedFilterIds.isEmpty() && fragment.selectedCategoryIds.isEmpty()) {
            fragment.requireView().findViewById<View>(ViewIds.dot_view).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<View>(ViewIds.dot_view).visibility = View.VISIBLE
        }
        
        fragment.presenter.getOnlineCourses(true, fragment.tab?.tabCategory)
        fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
    }
}
