/*
 * Logs analytics and then opens the recipient selector. isEdit is always true here, and
 * selectedCount, the recipients adapter's item count, is left out when there is no adapter.
 */
package app.ui.notifications.create.listeners

import android.view.View
import app.analytics.ScreenAnalytics
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

class RecipientSelectedClickListener(private val activity: CreateNotificationsActivity):
    View.OnClickListener {

    override fun onClick(view: View?) {
        val props = HashMap<String, Any>()
        props["isEdit"] = true
        if(activity.recipientsAdapter!=null)
            props["selectedCount"] = activity.recipientsAdapter!!.itemCount
        ScreenAnalytics.addRecipientsIcon(activity, props)
        activity.openRecipientSelector()
    }
}
