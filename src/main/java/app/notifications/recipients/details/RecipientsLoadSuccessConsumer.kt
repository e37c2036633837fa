/*
 * Delivers loaded recipients: if the view is still attached it calls onStopView, then
 * showRecipients with the model and the type captured when the request was made; otherwise the
 * result is dropped.
 */
package app.notifications.recipients.details

import co.valmera.app.data.model.notifications.NotificationRecipientsModel

import io.reactivex.functions.Consumer

class RecipientsLoadSuccessConsumer<T>(val presenter: RecipientDetailsPresenterImpl<*>, val recipientType: String) : Consumer<NotificationRecipientsModel> {

    override fun accept(notificationRecipientsModel: NotificationRecipientsModel) {

        if (!presenter.isViewAttached)
            return

        (presenter.mvpView as RecipientDetailsView).onStopView()
        (presenter.mvpView as RecipientDetailsView).showRecipients(notificationRecipientsModel, recipientType)

    }

}
