/*
 * Handles the panel's create button. When the panel is not active, it shows an image dialog built
 * from a fixed deeplink model and does not open the create screen. Otherwise it starts
 * CreateNotificationsActivity. Both paths report the click to analytics.
 */
package app.notifications.ui

import android.content.Intent
import android.view.View
import app.analytics.ScreenAnalytics
import app.deeplink2.MessageUtils
import app.payment.dialog.DeeplinkImageDialog
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity

class PanelCreateClickListener(
    private val activity: NotificationPanelActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Stays empty for an active panel; only the inactive path adds panelActive set to false
        // before the event is sent.
        val eventHashMap = HashMap<String, Any>()
        if (!activity.isPanelActive) {
            val deeplinkModel = DeeplinkModel()
            deeplinkModel.screen = "SCREEN_HELP_CHAT"
            deeplinkModel.setParamOne("https://res.cloudinary.com/YOUR_CLOUD_NAME/image/upload/v1573822168/Dashboard_creative_10.09_1_mjgzud.jpg")
            deeplinkModel.setParamTwo("")
            DeeplinkImageDialog(activity, deeplinkModel).show()
            eventHashMap["panelActive"] = false
            ScreenAnalytics.createNotificationFab(activity, eventHashMap)
            return
        }
        ScreenAnalytics.createNotificationFab(activity, eventHashMap)
        MessageUtils.log("Create Notification click")
        activity.startActivity(Intent(activity, CreateNotificationsActivity::class.java))
    }

}
