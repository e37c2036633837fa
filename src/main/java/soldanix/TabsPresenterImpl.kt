/*
 * Runs the tab-order load and save requests. Each shows a progress dialog and makes the data
 * manager call with the current auth token on the io scheduler. It then delivers the result on the
 * ui scheduler to a matching success or error consumer, which checks that the view is still
 * attached.
 */
package soldanix

import app.data.repository.AppComponent
import co.valmera.app.ui.base.BasePresenter
import app.deeplink2.scheduler.SchedulerProvider
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TabsPresenterImpl<V : TabsView>  @Inject constructor(
    dataManager: AppComponent,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager,schedulerProvider,compositeDisposable), TabsPresenter<V> {


    override fun saveTabsOrder(jsonTabsObject: JsonObject, batchCode: String) {
        getMvpView().showProgressDialog()
        // Tracking the subscription in the composite disposable lets it be disposed together with
        // the presenter's other subscriptions.
        getCompositeDisposable().add(
            dataManager.updateSoldaNixOrder(dataManager.authToken, jsonTabsObject, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(SaveTabsSuccessConsumer<Any>(this),
                    SaveTabsErrorConsumer<Any>(this)
                )
        )
    }

    override fun fetchTabsOrder(batchCode: String) {
        getMvpView().showProgressDialog()
        // This is the same chain as saving, but the success consumer receives the order settings
        // for the view to display.
        compositeDisposable.add(
            dataManager.getSoldaNixOrder(dataManager.authToken, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(LoadTabsSuccessConsumer<Any>(this),
                    LoadTabsErrorConsumer<Any>(this)
                )
        )
    }
}
