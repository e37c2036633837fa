/*
 * Closes the activity's popup dialog on any click, and does nothing when getPopupDialog returns
 * null.
 */
package app.chat.group

import android.view.View
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity

class DismissClickListener(private var activity: CreateGroupActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        CreateGroupActivity.getPopupDialog(activity)?.dismiss()
    }
}
