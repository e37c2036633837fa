/*
 * Contract for loading notification pages, marking them read, and exposing the loading, paging and
 * unread state.
 */
package app.notifications.ui

import app.base.MvpPresenter
import app.base.MvpView

interface NotificationMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun markAllAsRead()

    fun markAsRead(notificationId: Int?)

    fun loadNotifications(reset: Boolean, type: String?)

    var isLoading: Boolean
    val hasMore: Boolean
    val unreadCount: Int
}
