/*
 * Dismisses the given bottom sheet dialog when the view it is set on is tapped.
 */
package app.videostore.coursedetail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class CloseDialogClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
