/*
 * Discards the chosen image by hiding the image attachment layout and setting the activity's image
 * path to empty, like ClearImageAttachClickListener.
 */
package app.ui.notifications.create.listeners

import android.view.View
import app.ViewIds
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

class ClearImageClickListener(private val activity: CreateNotificationsActivity):
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findCachedViewById(ViewIds.layout_image_atttach).visibility = View.GONE
        activity?.setImagePath("")
    }
}
