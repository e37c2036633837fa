/*
 * On pull-to-refresh, it reloads the current view type from the first page and hides the swipe
 * spinner right away, while the presenter shows its own progress dialog.
 */
package app.notifications.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R

class NotificationRefreshListener(val fragment: NotificationPanelFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter.loadNotifications(true, fragment.viewType)
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.notification_swipe_refresh_layout).isRefreshing =
            false
    }
}
