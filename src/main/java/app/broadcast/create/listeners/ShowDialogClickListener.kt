/*
 * Shows the activity's dialog on click; when no dialog is set, the click does nothing.
 */
package app.broadcast.create.listeners

import android.view.View
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity

class ShowDialogClickListener(private val activity: CreateBroadcastActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.dialog?.show()
    }
}
