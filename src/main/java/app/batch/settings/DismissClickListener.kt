/*
 * A single stateless dialog button handler that dismisses the dialog, whichever button was
 * pressed.
 */
package app.batch.settings

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
