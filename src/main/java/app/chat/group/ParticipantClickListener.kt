/*
 * Forwards a tap on a participant row to the adapter's listener with the clicked user. When the
 * participant's permissions mark them as admin, the tap is ignored.
 */
package app.chat.group

import android.view.View
import co.valmera.app.data.model.chatV2.ChatUser
import app.deeplink2.AppConstants

class ParticipantClickListener(private var participant: ChatUser, private var adapter: ParticipantsAdapter, private var holder: ParticipantsAdapter.ParticipantViewHolder, private var clickedUser: ChatUser) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (participant.permissions != null && participant.permissions?.isAdmin == AppConstants.YesNo.YES.value) {
            return
        }
        adapter.listener.onParticipantSelected(this.clickedUser)
    }
}
