/*
 * Loads the tags for the free resources screen. fetchTags shows loading, then asks the data
 * manager for tags with the auth token, the YES value of AppConstants.YesNo and null. The work
 * runs on the io scheduler and the result or error is delivered on the ui scheduler. The
 * subscription is added to the shared CompositeDisposable, and onRetry maps the error tag back to
 * another fetch.
 */
package app.ui.freeresources;

import android.os.Bundle;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FreeResourcesPresenter<V extends FreeResourcesView> extends BasePresenter<V> implements FreeResourcesMvpPresenter<V> {

    @Inject
    public FreeResourcesPresenter(AppComponent appComponent, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchTags() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getTags(getDataManager().getAuthToken(),
                AppConstants.YesNo.YES.getValue(),null).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(response -> {
                    // A result that arrives after the view has detached is dropped, so hideLoading
                    // and showTags never reach a detached view.
                    if (!isViewAttached())return;
                    getMvpView().hideLoading();
                    getMvpView().showTags(response.getTagsList().getList());
                }, throwable -> {
                    if (!isViewAttached())return;
                    getMvpView().hideLoading();
                    // An error other than a RetrofitException goes on as an unexpected one; the tag
                    // must match the case in retry.
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable
                            : RetrofitException.unexpectedError(throwable), null, "Get_Tags_API");
                }));
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // Only the Get_Tags_API tag triggers work, the bundle is ignored, and a null tag would
        // throw NullPointerException from the string switch.
        switch (tag) {
            case "Get_Tags_API":
                 fetchTags();
                 break;
        }
    }
}
