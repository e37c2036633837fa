/*
 * Receives the loaded recipients model along with the type it was requested for.
 */
package app.notifications.recipients.details

import co.valmera.app.data.model.notifications.NotificationRecipientsModel

import app.base.MvpView

interface RecipientDetailsView : MvpView {

    fun showRecipients(notificationRecipientsModel: NotificationRecipientsModel, recipientType: String)

}
