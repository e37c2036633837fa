/*
 * Click handler that dismisses the bottom sheet it was built with, from any view in it.
 */
package app.content.list

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Closes the restriction sheet.
 */
class SecondDialogDismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
