/*
 * Opens the online payment screen for this course after logging a buy-now event. The amount
 * travels as a long, while the course id is sent as a string with a label naming the id field. The
 * outcome comes back through the fragment's activity-result callback under the request code.
 */
package app.courseoverview.ui

import android.content.Intent
import android.view.View
import app.deeplink2.AppConstants
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity

class BuyNowClickListener(val fragment: OnlineOverviewFragment, val amount: Long) : View.OnClickListener {
    override fun onClick(p0: View?) {
        AppConstants.logEvent(
            fragment.requireContext(),
            "Buy now click student"
        )
        // 6009 is the request code for the payment result
        fragment.startActivityForResult(
            Intent(
                fragment.requireContext(),
                CommonOnlinePayActivity::class.java
            ).putExtra("PARAM_AMOUNT", amount)
                .putExtra(
                    "PARAM_ID", OnlineOverviewFragment.getCourseId(fragment).toString()
                )
                .putExtra("PARAM_ID_LABEL", "courseId")
            , 6009
        )
    }
}
