/*
 * Handles the remove action in the activity's popup dialog. In mode 2, a loaded conversation whose
 * permissions allow deleting members leads to a presenter request that removes the activity's
 * clicked user from the conversation. A missing conversation or missing permission shows a toast
 * instead.
 */
package app.chat.group

import android.view.View
import android.widget.TextView
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import app.deeplink2.AppConstants

class RemoveMemberClickListener(
    private var activity: CreateGroupActivity,
    private var titleView: TextView,
    private var subtitleView: TextView,
    private var containerView: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        // mode 2: an existing group is being edited
        if (activity.mode == 2) {
            val conversation = activity.conversation

            if (conversation == null || (conversation.permissions == null || conversation.permissions?.canDeleteMembers != AppConstants.YesNo.YES.value)) {
                activity.showToast("You don't have required permission")
            } else {
                val clickedUser = activity.clickedUser
                // With no clicked user no request is sent, but the popup still closes below.
                if (clickedUser != null) {
                    val participantId = clickedUser.userId
                    activity.presenter.removeParticipant(conversationId = activity.conversationId, participantId = participantId)

                }
            }
        }
        // Runs in every case, including modes other than 2, where no check or request happens at
        // all.
        CreateGroupActivity.getPopupDialog(activity)?.dismiss()

    }
}
