/*
 * View contract the recipients presenter drives: it receives the loaded recipients model to
 * display.
 */
package app.ui.notifications.recipients

import app.base.MvpView
import co.valmera.app.data.model.notifications.NotificationRecipientsModel

interface NotificationRecipientsMvpView : MvpView {

  fun showRecipients(recipientsModel: NotificationRecipientsModel)
}
