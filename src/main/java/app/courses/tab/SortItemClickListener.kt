/*
 * Applies a sort choice from the popup. When the chosen id differs from the current one, it stores
 * the id, shows and checks the item's title, logs the choice for analytics and reloads the first
 * page with the current filters and categories.
 */
package app.courses.tab

import android.text.TextUtils
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.ViewIds

class SortItemClickListener(
    private val fragment: CoursesTabFragment
) : android.widget.PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: android.view.MenuItem?): Boolean {
        if (fragment.selectedSortId != item?.itemId) {
            fragment.selectedSortId = item?.itemId
            if (!TextUtils.isEmpty(item?.title)) {
                val tvSortType = fragment.requireView().findViewById<TextView>(ViewIds.tv_sort_type)
                tvSortType.text = item?.title
                item?.isChecked = true
            }

            val properties = HashMap<String?, Any?>()
            properties["sortingOption"] = item!!.title
            AnalyticsTracker.trackStoreSortingApply(fragment.activity!!, properties)

            fragment.presenter.getOnlineCourses(
                true,
                fragment.tab?.tabCategory,
                null,
                fragment.selectedSortId,
                fragment.selectedFilterIds,
                fragment.selectedCategoryIds
            )
        }
        // Returning true marks the click as consumed, including a repeat pick of the current sort,
        // which reloads nothing.
        return true
    }
}
