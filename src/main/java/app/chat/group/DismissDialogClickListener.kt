/*
 * Closes the activity's popup dialog when its view is clicked, the same action
 * DismissClickListener takes, and skips the call when the activity gives back no dialog.
 */
package app.chat.group

import android.view.View
import android.widget.TextView
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity

class DismissDialogClickListener(
    private var activity: CreateGroupActivity,
    private var titleView: TextView,
    private var subtitleView: TextView,
    private var containerView: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        // dismisses the popup dialog
        CreateGroupActivity.getPopupDialog(activity)?.dismiss()
    }
}
