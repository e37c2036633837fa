/*
 * Loads the tutor's batches for the batch list view. fetchBatches shows a progress dialog,
 * requests total batches with the stored auth token on the io scheduler, and handles the outcome
 * on the ui scheduler. On success it stops the view's loading state and shows the batches; on
 * failure it stops that state and passes the error to handleError with a tag that onRetry
 * recognises, so a retry runs fetchBatches again. The subscription is added to the shared
 * composite disposable.
 */
package app.tutor.batches.list;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BatchListPresenterImpl<V extends BatchListView> extends BasePresenter<V> implements BatchListPresenter<V> {

    @Inject
    public BatchListPresenterImpl(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle requestBundle, String tag) {
        switch (tag) {
            // This is the only tag that triggers a reload; any other tag does nothing.
            case "Batch_List_API":
                fetchBatches();
                break;
            default:
                break;
        }
    }

    @Override
    public void fetchBatches() {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTotalBatchesByType(getDataManager().getAuthToken(), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(totalBatchesModel -> {
                    // A result that arrives after the view has detached is dropped without
                    // touching the view.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    getMvpView().showBatches(totalBatchesModel.getTotalBatches());
                }, throwable -> {
                    // The same detach check as on success, so a late failure neither updates the
                    // view nor starts error handling.
                    if (!isViewAttached())
                        return;
                    getMvpView().onStopView();
                    // The cast assumes every failure is a RetrofitException; any other throwable
                    // makes this handler throw. The tag lets onRetry route a retry back
                    // to fetchBatches.
                    handleError((RetrofitException) throwable, null, "Batch_List_API");
                }));
    }

    @Override
    public boolean isPremium() {
        // Premium is true only when the stored login-attempt count is exactly 1; a count of 0 or 2
        // gives false.
        return getDataManager().getLoginAttempts() == 1;
    }
}
