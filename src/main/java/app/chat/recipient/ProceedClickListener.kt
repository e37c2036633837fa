/*
 * Handles the proceed tap on the recipient picker. With nothing selected it shows a toast;
 * otherwise it acts on the activity's mode. Broadcast mode opens the broadcast creator with the
 * selected users plus the pending message and attachment. Group-start mode opens the group creator
 * with the selection and group name, and group-update mode hands the selection straight to the
 * presenter. Any other mode does nothing.
 */
package app.chat.recipient

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.deeplink2.AppConstants
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import co.nedstark.icsa.R

class ProceedClickListener(private val activity: SelectRecipientActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapter = activity.adapter
        if (adapter!!.selectedUsers.size <= 0) {
            Toast.makeText(activity, activity.getString(R.string.select_recipients), Toast.LENGTH_LONG).show()
        } else {
            // The broadcast creator gets an ArrayList of the map's values, in HashMap iteration
            // order; request code 101 tells its result apart from the group creator's 100.
            if (activity.mode == "broadcast") {
                val intent = Intent(activity, CreateBroadcastActivity::class.java)
                val selected = ArrayList<ChatUser>()
                for (chatUser in adapter.selectedUsers.values) {
                    selected.add(chatUser)
                }
                intent.putExtra("PARAM_SELECTED_LIST", selected)
                intent.putExtra("extra_message", activity.message)
                intent.putExtra("extra_attachment", activity.attachment)
                activity.startActivityForResult(intent, 101)
            } else if (activity.mode == "start_group_chat") {
                val intent = Intent(activity, CreateGroupActivity::class.java)
                intent.putExtra("PARAM_UI_TYPE", 1)
                intent.putExtra("PARAM_PARTICIPANT_LIST", adapter.selectedUsers)
                intent.putExtra("PARAM_GROUP_NAME", activity.groupName)
                activity.startActivityForResult(intent, 100)
            } else if (activity.mode == "update_group_chat") {
                activity.presenter.loadRecipients(activity.chatId, adapter.selectedUsers, AppConstants.YesNo.YES.value)
            }
        }
    }
}
