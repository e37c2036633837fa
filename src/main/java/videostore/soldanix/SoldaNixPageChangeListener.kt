/*
 * Reacts to page selection in the batch detail pager. It logs the course name, id and tab title to
 * analytics. It then notifies the selected fragment and tells the activity whether that page is
 * the homework tab.
 */
package videostore.soldanix

import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.base.BaseFragment
import app.content.list.ContentFragment
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity

class SoldaNixPageChangeListener(private val activity: OnlineBatchDetailActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // The course name is optional, but a null adapter or page title throws here and is
        // swallowed, which skips only the analytics call.
        try {
            val params: HashMap<String?, Any?> = HashMap<String?, Any?>()
            if (activity.getCourseName() != null) {
                params["CourseName"] = activity.getCourseName()!!
            }
            params["CourseId"] = activity.getCourseId()
            params["TabName"] = activity.pagerAdapter!!.getPageTitle(position)!!
            AnalyticsTracker.trackCourseTabClick(activity, params)
        } catch (e: Exception) {
            // tracking is best-effort
        }
        // Unlike the analytics block, this part is unguarded: the adapter must be non-null and
        // every page a BaseFragment, or the exception propagates.
        val fragment: BaseFragment = activity.pagerAdapter!!.getItem(position) as BaseFragment
        if (!fragment.isTouchDisabled()) {
            fragment.onPermissionsGranted()
        }
        // Content pages also refresh their purchase button.
        if (fragment is ContentFragment) {
            fragment.updatePurchaseButton()
        }
        // Compares the exact class name, so a subclass of that fragment reports false.
        activity.setHomeworkTab(fragment.javaClass.name == "co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment")
    }
}
