/*
 * On click, closes the given bottom sheet dialog and does nothing else.
 */
package videostore.soldanix

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
