/*
 * Records a receipt-download analytics event with the course id and name, then asks the fragment
 * to download the receipt from the payment summary.
 */
package app.courseoverview.ui

import android.view.View
import app.analytics.AnalyticsTracker
import co.valmera.app.data.model.videostore.overview.GetOverviewModel

class ShareReceiptClickListener(
    val fragment: OnlineOverviewFragment,
    val overviewModel: GetOverviewModel.OverViewModel
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val analyticEventsData: HashMap<String?, Any?> = HashMap()
        analyticEventsData["courseId"] = OnlineOverviewFragment.getCourseId(fragment)
        analyticEventsData["courseName"] = overviewModel.overViewCourseModel?.details?.name.toString()
        AnalyticsTracker
            .trackCourseDownloadReceipt(fragment.activity!!, analyticEventsData)
        // The receipt URL is null when the overview has no course model or payment summary, and it
        // is passed on unchanged.
        OnlineOverviewFragment.startReceiptDownload(
            fragment,
            overviewModel.overViewCourseModel?.paymentSummary?.receiptUrl
        )
    }
}
