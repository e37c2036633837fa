/*
 * Opens the receipt for the shown course when tapped, by passing the model's receipt URL to the
 * activity's static openReceipt helper.
 */
package app.videostore.coursedetail

import android.view.View
import co.valmera.app.data.model.videostore.course.CourseDetailModel
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity

class ReceiptClickListener(private val activity: CourseDetailActivity,
                           private val model: CourseDetailModel) : View.OnClickListener {
    override fun onClick(view: View) {
        CourseDetailActivity.openReceipt(activity, model.receiptUrl)
    }
}
