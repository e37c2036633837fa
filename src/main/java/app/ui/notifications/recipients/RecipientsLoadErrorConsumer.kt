/*
 * Handles a failed recipients fetch. It ignores the failure when no view is attached; otherwise it
 * stops the view and passes the error, with an endpoint tag, to the presenter's handler.
 */
package app.ui.notifications.recipients

import co.valmera.app.data.network.retrofit.RetrofitException
import io.reactivex.functions.Consumer

class RecipientsLoadErrorConsumer<T>(private val presenter: NotificationRecipientsPresenter<*>) : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    if (!presenter.isViewAttached())
      return
    presenter.getMvpView().onStopView()
    presenter.handleError(throwable as RetrofitException, null, "API_GET_NOTIFICATION_RECIPIENTS")
  }
}
