/*
 * On click it only sends analytics through notificationSendSms: the message field's current
 * length, the activity's msgCount and edit mode. It changes no screen state.
 */
package app.ui.notifications.create.listeners

import android.view.View
import android.widget.EditText
import app.analytics.ScreenAnalytics
import app.ViewIds
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity

class NotificationPreviewClickListener(private val activity: CreateNotificationsActivity):
    View.OnClickListener {

    override fun onClick(v: View?) {
        val props = HashMap<String, Any>()
        props["msgLength"] =
            (activity.findCachedViewById(ViewIds.et_notification_text) as EditText).text.toString().length
        props["msgCount"] = activity.msgCount
        props["isNotificationEdit"] = activity.isEdit
        ScreenAnalytics.notificationSendSms(context = activity, props = props)
    }
}
