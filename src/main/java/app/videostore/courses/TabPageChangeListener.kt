/*
 * Reacts to tab selection in the store pager. It reports the tab's name and category to analytics.
 * If the selected page is a CoursesTabFragment that is not touch-disabled, it then calls
 * onPermissionsGranted on it.
 */
package app.videostore.courses

import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.courses.tab.CoursesTabFragment
import co.valmera.app.data.model.videostore.storetabs.TabModel

class TabPageChangeListener(private val fragment: VideoStoreFragment, private val tabs: ArrayList<TabModel>) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // A null name or category, or a position outside tabs, throws here and is swallowed, so
        // only analytics is skipped and the fragment step still runs.
        try {
            val
                    params: HashMap<String?, Any?> = HashMap<String?, Any?>()
            val
                    tabName: String = tabs[position].tabName!!
            params["tabName"] = tabName
            val
                    tabCategory: String = tabs[position].tabCategory!!
            params["tabCategory"] = tabCategory
            fragment.activity?.let {
                AnalyticsTracker.trackStoreTabClick(it, params)
            }
        } catch (e: Exception) {
            // tracking is best-effort
        }
        // Returns without action when the adapter is null or the page is some other fragment type.
        val
                tabFragment: CoursesTabFragment = fragment.pagerAdapter
            ?.getItem(position) as? CoursesTabFragment ?: return
        if (tabFragment is CoursesTabFragment && !tabFragment.isTouchDisabled()) {
            tabFragment.onPermissionsGranted()
        }
    }
}
