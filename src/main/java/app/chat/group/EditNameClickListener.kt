/*
 * Switches the group name field between viewing and editing, using an edit mode stored on the
 * activity. Mode 0 unlocks the field and relabels the button Save. Mode 1 sends the typed name to
 * the presenter as a rename, then relabels the button Edit and locks the field.
 */
package app.chat.group

import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import app.ViewIds

class EditNameClickListener(private var activity: CreateGroupActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // An edit mode other than 0 or 1 matches neither branch, so the click does nothing.
        when (CreateGroupActivity.getEditMode(activity)) {
            0 -> {
                CreateGroupActivity.setEditMode(activity, 1)
                (activity.findViewById<View>(ViewIds.tv_edit) as TextView).text = "Save"
                (activity.findViewById<View>(ViewIds.et_grp_name) as EditText).isEnabled = true
            }
            1 -> {
                CreateGroupActivity.setEditMode(activity, 0)
                // The name is sent as typed, with no check for an empty or unchanged value.
                activity.presenter.renameGroup(activity.conversationId, (activity.findViewById<View>(ViewIds.et_grp_name) as EditText).text.toString())
                (activity.findViewById<View>(ViewIds.tv_edit) as TextView).text = "Edit"
                (activity.findViewById<View>(ViewIds.et_grp_name) as EditText).isEnabled = false
            }
        }
    }
}
