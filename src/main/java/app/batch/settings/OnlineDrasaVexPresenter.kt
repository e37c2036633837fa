/*
 * Runs the batch delete request for the settings screen and sends its result to the success or
 * error consumer, each of which checks that the view is still attached.
 */
package app.batch.settings

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OnlineDrasaVexPresenter<V : OnlineDrasaVexMvpView> @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), OnlineDrasaVexMvpPresenter<V>{
    override fun deleteBatch(batchCode: String){
        // Needs an attached view here, since mvpView is forced non-null. Both consumers call
        // onStopView once the request ends.
        mvpView!!.showProgressDialog()
        // The request runs on the io scheduler and its results come back on the ui scheduler. The
        // subscription is added to compositeDisposable.
        compositeDisposable.add(dataManager
                .deleteBatch(dataManager.getAuthToken(), batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(DeleteBatchSuccessConsumer<Any>(this), DeleteBatchErrorConsumer<Any>(this)))
    }
}
