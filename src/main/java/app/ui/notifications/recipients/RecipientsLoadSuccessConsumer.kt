/*
 * Delivers fetched recipients: while a view is attached, it calls onStopView and then
 * showRecipients. Results that arrive after the view detaches are ignored.
 */
package app.ui.notifications.recipients

import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import io.reactivex.functions.Consumer

class RecipientsLoadSuccessConsumer<T>(private val presenter: NotificationRecipientsPresenter<*>) : Consumer<NotificationRecipientsModel> {
  override fun accept(recipientsModel: NotificationRecipientsModel) {
    if (!presenter.isViewAttached())
      return
    presenter.getMvpView().onStopView()
    presenter.getMvpView().showRecipients(recipientsModel)
  }

}
