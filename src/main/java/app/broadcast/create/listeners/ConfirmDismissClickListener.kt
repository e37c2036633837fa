/*
 * On click, dismisses the activity's dialog if there is one, then always calls confirmDismiss.
 */
package app.broadcast.create.listeners

import android.view.View
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity

class ConfirmDismissClickListener(private val activity: CreateBroadcastActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.dialog?.dismiss()
        activity.confirmDismiss()
    }
}
