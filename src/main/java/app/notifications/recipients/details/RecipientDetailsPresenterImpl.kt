/*
 * Loads the recipients of one type: after showProgressDialog it subscribes to
 * getNotificationReceivers with the stored auth token on the io scheduler, observes on the ui
 * scheduler, and hands the result to RecipientsLoadSuccessConsumer with the same type, or the
 * error to RecipientsLoadErrorConsumer.
 */
package app.notifications.recipients.details

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RecipientDetailsPresenterImpl<V : RecipientDetailsView> @Inject constructor(
        dataManager: AppComponent,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecipientDetailsPresenter<V> {

    override fun loadRecipients(type: String) {
        mvpView.showProgressDialog()
        compositeDisposable.add(dataManager.getNotificationReceivers(dataManager.authToken, type)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(RecipientsLoadSuccessConsumer<Any>(this, type), RecipientsLoadErrorConsumer<Any>(this))
        )

    }

}
