/*
 * Handles a tap on the mark-all action: when the fragment reports unread notifications it asks the
 * presenter to mark them all read and shows the refresh spinner, then logs the tap.
 */
package app.notifications.ui

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.analytics.ScreenAnalytics

class ActionClickListener(val fragment: NotificationPanelFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val paramMap = HashMap<String, Any>()
        if (
            fragment.unreadCount > 0
        ) {
            paramMap["isValidAction"] = true
            fragment.presenter.markAllAsRead()
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).isRefreshing =
                true
        }
        // paramMap stays empty when nothing was unread, so the event is still logged, just without
        // isValidAction.
        ScreenAnalytics.markNotificationUnread(fragment.activity!!, paramMap)
    }
}
