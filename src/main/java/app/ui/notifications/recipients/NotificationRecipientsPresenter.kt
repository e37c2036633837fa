package app.ui.notifications.recipients

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NotificationRecipientsPresenter<V : NotificationRecipientsMvpView> @Inject constructor(dataManager: AppComponent,
                                                                                             schedulerProvider: SchedulerProvider,
                                                                                             compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationRecipientsMvpPresenter<V> {

  /**
   * Calls showProgressDialog before the request. The fetch runs on the io scheduler and results arrive
   * on ui, so both consumers touch views on the main thread. Adding the subscription to the
   * composite lets clearing it dispose the request.
   */
  override fun loadRecipients() {
    getMvpView().showProgressDialog()
    getCompositeDisposable().add(getDataManager().getNotificationReceivers(getDataManager().getAuthToken(), null)
      .subscribeOn(getSchedulerProvider().io())
      .observeOn(getSchedulerProvider().ui())
      .subscribe(RecipientsLoadSuccessConsumer<NotificationRecipientsModel>(this), RecipientsLoadErrorConsumer<Throwable>(this))
    )
  }
}
