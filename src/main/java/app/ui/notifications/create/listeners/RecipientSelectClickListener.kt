/*
 * A click listener that only asks the owning notification activity to open its recipient selector.
 */
package app.ui.notifications.create.listeners

import android.view.View
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

class RecipientSelectClickListener(private val activity: CreateNotificationsActivity):
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.openRecipientSelector()
    }
}
