/*
 * Contract for a presenter that deletes one notification by its integer id.
 */
package app.notifications.delete

import app.base.MvpPresenter
import app.base.MvpView

interface DeleteNotificationPresenter<V : MvpView> : MvpPresenter<V> {

    fun deleteNotification(notificationId: Int)

}
