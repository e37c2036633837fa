/*
 * When a view is clicked, opens the help video route with the panel's banner data, or does nothing
 * while that data is null.
 */
package app.notifications.ui

import android.view.View
import app.deeplink2.DeeplinkRouter
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity
import android.view.View.OnClickListener

class NotificationPanelHelpClickListener(
    private val activity: NotificationPanelActivity
) : OnClickListener {

    override fun onClick(v: View) {
        val deeplinkData = activity.bannerData
        if (deeplinkData != null) {
            DeeplinkRouter.openHelpVideo(activity, deeplinkData)
        }
    }

}
