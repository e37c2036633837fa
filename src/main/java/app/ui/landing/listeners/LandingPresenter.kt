/*
 * Fetches the landing pages for the stored auth token and hands the outcome to the view through a
 * success consumer and an error consumer. The request runs on the io scheduler, and results arrive
 * on the main thread, where those consumers update the view.
 */
package app.ui.landing.listeners

import app.data.repository.AppComponent
import app.deeplink2.scheduler.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LandingPresenter<V : LandingView> @Inject
constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LandingPresenterContract<V> {

    override fun fetchLandingPages() {
        if (isViewAttached()) {
            mvpView.showLoading()
        }
        // Adding the subscription to compositeDisposable ties it to the presenter's disposal.
        // Either consumer hides the loading shown above, but only if the view is still attached.
        compositeDisposable.add(dataManager.getLandingPages(dataManager.authToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LandingSuccessConsumer(this),
                LandingErrorConsumer(this)
            ))
    }

}
