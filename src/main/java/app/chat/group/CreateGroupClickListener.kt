/*
 * Creates a group when clicked: a non-empty name field sends the fixed type 2, that name and the
 * keys of the selected participants to the presenter, and an empty field only shows a toast.
 */
package app.chat.group

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity
import app.ViewIds

class CreateGroupClickListener(private var activity: CreateGroupActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Text made only of spaces passes this check, because TextUtils.isEmpty tests only for
        // null or zero length.
        if (!TextUtils.isEmpty((activity.findViewById<View>(ViewIds.et_grp_name) as EditText).text.toString()))
            activity.presenter.createGroup(2, (activity.findViewById<View>(ViewIds.et_grp_name) as EditText).text.toString(), ArrayList(activity.selectedParticipants.keys))
        else
            Toast.makeText(activity, "Enter Group Name", Toast.LENGTH_LONG).show()
    }
}
