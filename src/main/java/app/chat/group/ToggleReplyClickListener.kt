/*
 * Handles a tap on the reply toggle that ReplyOptionDialogShowListener attaches. If the
 * conversation's permissions allow turning off replies, it asks the presenter to flip the clicked
 * user's reply status. Otherwise it shows a permission toast. The popup is closed either way.
 */
package app.chat.group

import android.view.View
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import app.deeplink2.AppConstants

class ToggleReplyClickListener(
    private var owner: ReplyOptionDialogShowListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        val conversation = owner.activity.conversation
        val permissions = conversation?.permissions
        if (conversation == null || (permissions == null || permissions.canTurnOffReply != AppConstants.YesNo.YES.value)) {
            owner.activity.showToast("You don't have required permission")
        } else {
            val clickedUser = owner.activity.clickedUser
            if (clickedUser != null) {
                val participantId = clickedUser.userId
                // Example: canReply 1 sends 0, while 0, -1 or null permissions send 1.
                owner.activity.presenter.updateReplyStatus(owner.activity.conversationId, participantId, if (owner.activity.clickedUser?.permissions?.canReply == 1) 0 else 1)

            }
        }
        CreateGroupActivity.getPopupDialog(owner.activity)?.dismiss()
    }
}
