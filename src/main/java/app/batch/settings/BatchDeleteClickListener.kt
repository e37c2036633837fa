/*
 * On click, logs an "Online batch delete" event through AppConstants and then asks the settings
 * activity to show its delete-batch dialog.
 */
package app.batch.settings

import android.view.View
import app.deeplink2.AppConstants
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineDrasaVexActivity

class BatchDeleteClickListener(private val activity: OnlineDrasaVexActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppConstants.logEvent(activity, "Online batch delete")
        activity.showDeleteBatchDialog()
    }

}
