/*
 * Click handler that dismisses the bottom sheet it was built with, whichever view inside it is
 * tapped.
 */
package app.content.list

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Closes the buy sheet.
 */
class DialogDismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
