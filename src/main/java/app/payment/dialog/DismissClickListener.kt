/*
 * Closes the given image dialog when its close view is tapped.
 */
package app.payment.dialog

import android.view.View

class DismissClickListener(private val mDialog: DeeplinkImageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        mDialog.dismiss()
    }

}
