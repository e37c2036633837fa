/*
 * Calls the activity's send on every click, whatever view was clicked.
 */
package app.broadcast.create.listeners

import android.view.View
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity

class SendClickListener(private val activity: CreateBroadcastActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.send()
    }
}
