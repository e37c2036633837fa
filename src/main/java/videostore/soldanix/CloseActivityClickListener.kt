/*
 * On click, dismisses the bottom sheet first and then finishes the batch detail activity, closing
 * both the sheet and the screen.
 */
package videostore.soldanix

import android.view.View
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class CloseActivityClickListener(private val activity: OnlineBatchDetailActivity, private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.finish()
    }
}
