/*
 * View callbacks for a finished delete and for a refused one.
 */
package app.notifications.delete

import app.base.MvpView

interface DeleteNotificationView : MvpView {

    fun onNotificationDeleted()

    fun showNotAllowedError()
}
