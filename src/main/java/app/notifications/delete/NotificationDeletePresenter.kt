package app.notifications.delete

import android.os.Bundle

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class NotificationDeletePresenter<V : DeleteNotificationView> @Inject constructor(
        dataManager: AppComponent,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DeleteNotificationPresenter<V> {

    override fun deleteNotification(notificationId: Int) {

        mvpView.showProgressDialog()

        compositeDisposable.add(dataManager.deleteNotification(dataManager.authToken, notificationId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(DeleteSuccessConsumer(this), DeleteErrorConsumer(this, notificationId)))
    }

    /**
     * These keys link DeleteErrorConsumer's retry bundle to onRetry below; both sides must use
     * the same strings.
     */
    companion object Defaults {
        const val API_DELETE_NOTIFICATION = "API_DELETE_NOTIFICATION"
        const val PARAM_NOTIFICATION_ID = "PARAM_NOTIFICATION_ID"
    }

    // Repeats the failed request named by apiTag with the arguments saved in the bundle
    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        // Unknown tags are ignored.
        when (apiTag) {
            Defaults.API_DELETE_NOTIFICATION -> {
                // bundle must not be null for this tag. DeleteErrorConsumer always fills it, and
                // the retry sends a fresh request with the same id.
                deleteNotification(bundle!!.getInt(Defaults.PARAM_NOTIFICATION_ID))
            }
        }
    }

}
