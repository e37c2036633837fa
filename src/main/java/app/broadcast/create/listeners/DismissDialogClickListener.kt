/*
 * Dismisses the activity's current dialog on click; a null dialog makes the click do nothing.
 */
package app.broadcast.create.listeners

import android.view.View
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity

class DismissDialogClickListener(private val activity: CreateBroadcastActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.dialog?.dismiss()
    }
}
