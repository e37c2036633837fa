/*
 * Reacts to the recipient list: a chosen recipient opens a chat window, and selection count
 * changes update the screen header.
 */
package app.chat.recipient

import android.Manifest
import android.content.Intent
import android.widget.TextView
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.nedstark.icsa.R
import java.util.Locale

class RecipientSelectionListener(private val activity: SelectRecipientActivity) :
        RecipientAdapter.RecipientSelectListener {

    override fun onRecipientSelected(user: ChatUser) {
        // The chat window is opened only once both storage and camera permissions are held;
        // otherwise both are requested with request code 1 and no window opens on this tap.
        if (activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && activity.hasPermission(Manifest.permission.CAMERA)) {
            val participant = DbParticipant()
            participant.name = user.name
            participant.userId = user.userId
            participant.imageUrl = user.imageUrl
            val intent = Intent(activity, ChatWindowActivity::class.java)
            intent.putExtra("Participant_Parcel", participant)
            intent.putExtra("PARAM_CONVERSATION_ID", user.conversationId)
            activity.startActivity(intent)
            // Finishing the picker removes it from the back stack, so leaving the chat does not
            // return here.
            activity.finish()
        } else {
            val permsMore = activity.presenter.getPermissionRequests(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            activity.requestPermissions(1, *permsMore)
        }
    }

    override fun onSelectionCountChanged(selectionCount: Int) {
        // In start_a_conversation mode the header is left as is; in other modes, with three
        // selections, it reads SELECTED (3).
        if (activity.mode != "start_a_conversation") {
            activity.findViewById<TextView>(R.id.tv_header).setText(String.format(Locale.getDefault(), "SELECTED (%d)", selectionCount))
        }
    }
}
