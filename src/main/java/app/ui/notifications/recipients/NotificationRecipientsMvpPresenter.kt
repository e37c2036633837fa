/*
 * Presenter contract for the recipients screen, adding one recipient-loading call.
 */
package app.ui.notifications.recipients

import app.base.MvpPresenter
import app.base.MvpView

interface NotificationRecipientsMvpPresenter<V : MvpView> : MvpPresenter<V> {

  fun loadRecipients()
}
