package app.notifications.ui

import app.base.MvpPresenter
import app.base.MvpView
import co.valmera.app.data.model.jwplayer.HelpVideoData

/**
 * Paged notification loading plus read-state updates for a notification view.
 */
interface NotificationMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun markAllAsRead()

    fun markAsRead(notificationId: Int?)

    /**
     * reset true restarts paging from the first page.
     */
    fun loadNotifications(reset: Boolean, type: String?)

    var isLoading: Boolean
    val hasMore: Boolean
    val unreadCount: Int

    /**
     * The help videos of the app's screens, and whether the user is one they are for (a tutor).
     */
    fun getHelpVideos(): ArrayList<HelpVideoData>?

    fun isOnboarded(): Boolean
}
