/*
 * Reloads the fragment's notifications with refresh on, using its current viewType.
 */
package app.notifications.ui

class RefreshRunnable(private val fragment: NotificationPanelFragment): Runnable{
    override fun run() {
        fragment.presenter.loadNotifications(true, fragment.viewType)
    }

}
