/*
 * Loads a batch's students for the attached view. It shows a progress dialog and requests students
 * with the auth token, batch id and search text on the io scheduler. The result is delivered on
 * the ui scheduler to the success or error consumer, and the subscription is kept in
 * compositeDisposable.
 */
package app.tutor.assigntest.injection

import co.valmera.app.ui.base.BasePresenter

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class StudentListPresenterImpl<V : StudentListView> @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentListPresenter<V> {

    override fun loadStudents(batchId: String?, searchText: String?) {
        // Requires an attached view, since mvpView is dereferenced with !!.
        mvpView!!.showProgressDialog()
        compositeDisposable.add(
            dataManager.getBatchStudents(
                dataManager.authToken,
                batchId,
                1, null, null, null, searchText
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(StudentListSuccessConsumer(this), StudentListErrorConsumer(this))
        )
    }

    companion object
}
