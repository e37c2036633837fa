/*
 * Sends an analytics event each time a notification tab is selected. The event records that page's
 * title under notificationTab, and scroll callbacks are ignored.
 */
package app.notifications.ui

import androidx.viewpager.widget.ViewPager
import app.analytics.ScreenAnalytics
import app.payment.tabs.TabPagerAdapter
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity

class TabChangeListener(private val activity: NotificationPanelActivity, private val tabTitles: TabPagerAdapter) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        var eventMap = HashMap<String, Any>()
        // A null page title becomes the text "null" through toString.
        eventMap.set("notificationTab", tabTitles.getPageTitle(position).toString())
        ScreenAnalytics.notificationPanelTabs(activity, eventMap)
    }

}
