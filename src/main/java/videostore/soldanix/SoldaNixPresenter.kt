/*
 * Fetches the tab order settings for a course. It shows loading, then requests the settings with
 * the stored auth token, subscribing on the IO scheduler and observing on the UI scheduler.
 * Success goes to SoldaNixSuccessConsumer and failure to SoldaNixErrorConsumer, and both end
 * loading when the view is still attached. The subscription is kept in the shared
 * CompositeDisposable.
 */
package videostore.soldanix

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SoldaNixPresenter<V : SoldaNixMvpView> @Inject
constructor(dataManager: AppComponent, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SoldaNixMvpPresenter<V> {
    override fun fetchOnlineCourses(courseId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(getDataManager().getCourseTabsOrder(getDataManager().authToken, courseId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(SoldaNixSuccessConsumer(this), SoldaNixErrorConsumer(this)))
    }
}
