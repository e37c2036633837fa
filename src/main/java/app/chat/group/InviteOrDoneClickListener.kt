/*
 * Acts on the activity's done or invite button according to activity.mode. Mode 1 ends the screen
 * with the selection as its result. Mode 2 opens recipient selection for the existing
 * conversation. Any other mode makes the click do nothing.
 */
package app.chat.group

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import app.ViewIds

class InviteOrDoneClickListener(private var activity: CreateGroupActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // mode 1 returns the selection, mode 2 adds members to the existing group
        if (activity.mode == 1) {
            // Hands the selected participants and the typed group name back to the caller as an OK
            // result, then closes the activity.
            Intent().also {
                it.putExtra("extra_selected_items", activity.selectedParticipants)
                // If the name field is not found, the chain gives null, and toString turns that
                // into the text "null".
                it.putExtra("PARAM_GROUP_NAME", (activity.findViewById<View>(ViewIds.et_grp_name) as EditText?)?.text.toString())
                activity.setResult(Activity.RESULT_OK, it)
                activity.finish()
            }
        } else if (activity.mode == 2) {
            // Opens SelectRecipientActivity with the conversation id, the group title and the
            // update type. The activity stays open, and the result comes back to it under request
            // code 102.
            Intent(activity, SelectRecipientActivity::class.java).also {
                it.putExtra("PARAM_CONVERSATION_ID", activity.conversationId)
                it.putExtra("extra_title", activity.groupTitle)
                it.putExtra("extra_type", "update_group_chat")
                activity.startActivityForResult(it, 102)
            }
        }
    }


}
