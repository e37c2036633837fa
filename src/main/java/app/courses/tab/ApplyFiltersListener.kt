/*
 * Commits the pending choices of the filter dialog and reloads the course list from its first
 * page, copying the temp filter and category sets into the selected sets before the presenter call
 * reads them.
 */
package app.courses.tab

import android.view.View
import app.analytics.AnalyticsTracker

class ApplyFiltersListener(
    private val fragment: CoursesTabFragment
) : View.OnClickListener {

    override fun onClick(it: View?) {
        val properties = HashMap<String?, Any?>()
        // Logs the categories that were selected before this apply, because the copy from the temp
        // set comes after this line.
        properties["filterActions"] = fragment.selectedCategoryIds
        AnalyticsTracker.trackStoreFilterApply(fragment.activity!!, properties)
        
        fragment.selectedFilterIds.clear()
        fragment.selectedFilterIds.addAll(fragment.tempFilterIds)
        
        fragment.selectedCategoryIds.clear()
        fragment.selectedCategoryIds.addAll(fragment.tempCategoryIds)
        
        fragment.tempFilterIds.clear()
        fragment.tempCategoryIds.clear()
        
        fragment.filterDialog?.dismiss()
        
        fragment.presenter.getOnlineCourses(
            true,
            fragment.tab?.tabCategory,
            null,
            fragment.selectedSortId,
            fragment.selectedFilterIds,
            fragment.selectedCategoryIds
        )
    }
}
