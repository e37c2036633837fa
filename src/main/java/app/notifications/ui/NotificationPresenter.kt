/*
 * Drives the notification screen. Each request shows progress, runs on the io scheduler, delivers
 * on the ui scheduler, is added to the composite disposable, and sends its result to a small
 * consumer class. The paging state lives here: FetchSuccessConsumer updates it, and the scroll
 * listener reads it. Failed calls store their arguments in a Bundle under an action name, and
 * onRetry maps that name back to the same call.
 */
package app.notifications.ui

import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

class NotificationPresenter<V : NotificationMvpView> @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    NotificationMvpPresenter<V> {

    /**
     * Offset of the next page to request. FetchSuccessConsumer adds pageSize to it after each full
     * page.
     */
    var offset = 0
    override var isLoading: Boolean = false
    var pageSize = 20
    override var hasMore: Boolean = true
    /**
     * Returns paging to the first page and lets scrolling request pages again.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    override fun markAllAsRead() {
        mvpView.showProgressDialog()
        compositeDisposable.add(
            dataManager.markAllNotificationsRead(dataManager.getAuthToken())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(MarkAllSuccessConsumer(this), MarkAllErrorConsumer(this))
        )
    }

    override fun markAsRead(id: Int?) {
        mvpView.showProgressDialog()
        // The !! on id throws before any request is made if id is null.
        compositeDisposable.add(
            dataManager.markNotificationRead(
                dataManager.getAuthToken(),
                id!!
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(MarkOneSuccessConsumer(this), MarkOneErrorConsumer(this, id))
        )
    }

    override val unreadCount: Int
        get() = dataManager.getUserType()

    override fun loadNotifications(reset: Boolean, type: String?) {
        mvpView.showProgressDialog()
        // Cleared by the fragment once the page is shown.
        isLoading = true
        // The reset has to happen before the request is built so that it asks for offset 0.
        if (reset) resetPagination()
        compositeDisposable.add(
            dataManager.getNotifications(
                dataManager.getAuthToken(),
                pageSize,
                offset,
                type.toString().lowercase(Locale.getDefault())
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(FetchSuccessConsumer(this, reset), FetchErrorConsumer(this, type, reset))
        )
    }

    /**
     * Unknown actions are ignored. The API_GET_NOTIFICATION_DATA and API_MARK_AS_READ cases need a
     * non-null bundle.
     */
    override fun onRetry(bundle: Bundle?, action: String?) {
        when (action) {
            "API_GET_NOTIFICATION_DATA" -> loadNotifications(
                bundle!!.getBoolean("PARAM_TO_CLEAR"),
                bundle.getString("PARAM_TYPE")
            )

            "API_MARK_AS_READ" -> markAsRead(bundle!!.getInt("PARAM_NOTIFICATION_ID"))
            "API_MARK_ALL_AS_READ" -> markAllAsRead()
        }
    }

    companion object
}
