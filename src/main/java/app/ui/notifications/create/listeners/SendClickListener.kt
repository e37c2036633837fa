/*
 * Logs the send click and then sends. In edit mode it sends without checking recipients; otherwise
 * it needs at least one selected recipient or it shows a toast.
 */
package app.ui.notifications.create.listeners

import android.view.View
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

class SendClickListener(private val activity: CreateNotificationsActivity):
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.logEvent("Notification send click")
        if(activity.isEdit)
            activity.sendNotification()
        else
            if(activity.selectedRecipients!!.size>0)
                activity.sendNotification()
            else
                activity.showToast("Select at least one recipient !!")

    }
}
