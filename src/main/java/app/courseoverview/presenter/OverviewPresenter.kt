/*
 * Fetches or accepts course updates for a course id on behalf of a view. Each call first shows a
 * progress dialog, but only when a view is attached. It then runs the data-manager request on the
 * io scheduler and delivers the result on the ui scheduler to separate success and error consumer
 * objects. Every subscription is added to the shared composite disposable, so disposing that
 * composite cancels any request still running.
 */
package app.courseoverview.presenter

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OverviewPresenter <V: CourseUpdatesView> @Inject constructor(dataManager: AppComponent,
                                                                   schedulerProvider: SchedulerProvider,
                                                                   compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseUpdatesPresenter<V> {
    override fun fetchUpdates(courseId: Int) {
        if (isViewAttached()) {
            getMvpView().showProgressDialog()
        }
        // The auth token is read from the data manager at call time and sent with the course id.
        compositeDisposable.add(dataManager.getCourseUpdates(dataManager.authToken, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(UpdatesResponseConsumer(this), UpdatesErrorConsumer(this))
        )
    }

    override fun acceptUpdates(courseId: Int) {
        if (isViewAttached()) {
            getMvpView().showProgressDialog()
        }
        compositeDisposable.add(dataManager.acceptCourseUpdates(dataManager.authToken, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(UpdatesSuccessConsumer(this), CoursesErrorConsumer(this))
        )
    }

}
