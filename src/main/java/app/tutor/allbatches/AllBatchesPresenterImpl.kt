/*
 * Loads the batch list for a tutor or for a student, each call showing a progress dialog,
 * subscribing on the io scheduler and observing on the ui scheduler. Results go to separate
 * consumer objects, which check that the view is still attached before they show the list or pass
 * the error to handleError.
 */
package app.tutor.allbatches

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AllBatchesPresenterImpl<V : AllBatchesView> @Inject constructor(
        dataManager: AppComponent,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AllBatchesPresenter<V> {

    /**
     * type is passed through unchanged, including null.
     */
    override fun fetchTutorBatches(type: Int?) {
        mvpView.showProgressDialog()

        compositeDisposable.add(dataManager.getTotalBatchesByType(dataManager.authToken, type)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe(TutorBatchesConsumer(this), TutorBatchesErrorConsumer(this)))
    }

    /**
     * Same flow as the tutor call, but with the student endpoint and the student consumers.
     */
    override fun fetchStudentBatches(type: Int?) {
        mvpView.showProgressDialog()

        // The student id is sent alongside the token and type.
        compositeDisposable.add(dataManager.getStudentBatchesList(dataManager.authToken, dataManager.studentId, type)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).subscribe(StudentBatchesConsumer(this), StudentBatchesErrorConsumer(this)))
    }
}
