/*
 * Logs a buy-now event and opens the online payment screen for this course. It passes the payable
 * amount, the course id as a string, and a label that names that id.
 */
package app.videostore.coursedetail

import android.content.Intent
import android.view.View
import app.deeplink2.AppConstants
import co.valmera.app.data.model.videostore.course.CourseDetailModel
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity

class BuyNowClickListener(private val activity: CourseDetailActivity,
                          private val model: CourseDetailModel) : View.OnClickListener {
    override fun onClick(view: View) {
        AppConstants.logEvent(activity, "Buy now click student")
        // The payment result comes back to the activity's onActivityResult under request code
        // 6009, so code that handles it there must check for the same number.
        activity.startActivityForResult(Intent(activity, CommonOnlinePayActivity::class.java)
                .putExtra("PARAM_AMOUNT", model.totalPayableAmount)
                .putExtra("PARAM_ID", CourseDetailActivity.getCourseId(activity).toString())
                .putExtra("PARAM_ID_LABEL", "courseId"), 6009)
    }
}
