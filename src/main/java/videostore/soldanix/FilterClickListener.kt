/*
 * On click, passes the stored query to the overview fragment's shareCourse, or does nothing when
 * that fragment is null.
 */
package videostore.soldanix

import android.view.View
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity

class FilterClickListener(private val activity: OnlineBatchDetailActivity, private val query: String) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.overviewFragment?.shareCourse(query)
    }
}
