/*
 * Loads the course tab list and a survey-or-deeplink record over the network. Each request uses
 * the stored auth token, subscribes on the IO scheduler and is observed on the UI scheduler. Each
 * subscription is added to the shared CompositeDisposable. Tab results and failures go to
 * TabsListConsumer and TabsErrorConsumer. The survey result goes to SurveyMonkeyConsumer, and its
 * failures go to TabsErrorIgnorer.
 */
package app.videostore.courses

import android.content.Context
import android.os.Bundle
import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CoursesTabPresenter<V: CoursesTabMvpView> @Inject
constructor(dataManager: AppComponent, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CoursesMvpPresenter<V> {
    // Shows loading before subscribing; both consumers end it through onStopView when the view is
    // still attached.
    override fun fetchTabs() {
        mvpView.showLoading()
        compositeDisposable.add(getDataManager().getCourseTabList(getDataManager().authToken)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(TabsListConsumer(this),
                TabsErrorConsumer(this)))
    }

    // Only the API_FETCH_TABS tag, which TabsErrorConsumer passes to handleError, restarts
    // fetchTabs; any other tag, including null, does nothing.
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when(tag) {
            API_FETCH_TABS -> {
                fetchTabs()
            }
        }
    }

    // Unlike fetchTabs it shows no loading state; the survey kind is fixed to "COURSE", and the
    // context is passed on so SurveyMonkeyConsumer can open a deeplink.
    override fun fetchCourses(context: Context) {
        compositeDisposable.add(getDataManager().getSurveyMonkeyHash(getDataManager().authToken, organizationData.orgCode, "COURSE")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(SurveyMonkeyConsumer(this, context), TabsErrorIgnorer(this)))
    }

    companion object {
        private const val API_FETCH_TABS = "API_FETCH_TABS"
    }
}
