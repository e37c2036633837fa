/*
 * Sets up the reply toggle each time the activity's popup dialog is shown. With a clicked user, it
 * labels the toggle from that user's canReply value and attaches a ToggleReplyClickListener.
 * Without one, it closes the dialog at once. The activity field is public so the created click
 * handler can reach the presenter and the conversation through this object.
 */
package app.chat.group

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import co.nedstark.icsa.R

class ReplyOptionDialogShowListener(
    var activity: CreateGroupActivity,
    private var titleView: TextView,
    private var replyLabel: TextView,
    private var containerView: View
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        if (activity.clickedUser != null) {
            // a reply status of -1 leaves the label untouched
            if (activity.clickedUser?.permissions == null || activity.clickedUser?.permissions?.canReply != -1) {
                // canReply 1 offers turning replies off. Null permissions, 0 or any other value
                // offer turning them on.
                if (activity.clickedUser != null && activity.clickedUser?.permissions?.canReply == 1) {
                    replyLabel.text = replyLabel.context.getString(R.string.label_turn_off_reply)
                    replyLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_turn_off_replies, 0, 0, 0)
                } else {
                    replyLabel.text = replyLabel.context.getString(R.string.label_turn_on_reply)
                    replyLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_turn_on_replies, 0, 0, 0)
                }
            }
            // The handler is attached even when canReply is -1, so the toggle still acts with
            // whatever label and icon it already had.
            replyLabel.setOnClickListener(ToggleReplyClickListener(this))
        } else
            CreateGroupActivity.getPopupDialog(activity)?.dismiss()

    }
}
