/*
 * Closes the given bottom sheet dialog on any click.
 */
package app.ui.landing.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogClickListener(
    val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
