/*
 * Opens the fragment's help video through DeeplinkRouter on click, and does nothing if no video
 * was found or the fragment has no activity.
 */
package app.notifications.ui

import android.view.View
import app.deeplink2.DeeplinkRouter

class HelpVideoClickListener(private val fragment: NotificationPanelFragment): View.OnClickListener{
    override fun onClick(view: View?) {
        fragment.helpVideo?.let {
            fragment.activity?.let { activity ->
                DeeplinkRouter.openHelpVideo(activity, it)
            }
        }
    }
}
