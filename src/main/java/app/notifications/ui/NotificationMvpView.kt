/*
 * Callbacks the presenter's consumers use to show a fetched page, together with the request's
 * reset flag, or to signal a failed load.
 */
package app.notifications.ui

import app.base.MvpView
import co.valmera.app.data.model.notifications.NotificationResponseModel

interface NotificationMvpView : MvpView {
    fun showNotifications(
        reset: Boolean,
        notificationResponseModel: NotificationResponseModel.NotificationResponse?
    )

    fun showError()
}
