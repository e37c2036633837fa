/*
 * Loads a batch's tab settings for the batch details view and reports whether the organization has
 * the resources feature. fetchTabSettings shows progress, requests on the io scheduler, delivers
 * on the ui scheduler and adds the subscription to the shared CompositeDisposable. A failure saves
 * the batch code with a tag so that onRetry can run the same request again.
 */
package app.batch.presenter;

import android.os.Bundle;

import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BatchDetailsPresenter<V extends BatchDetailsView> extends BasePresenter<V> implements BatchDetailsContract<V> {

    @Inject
    public BatchDetailsPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isResourcesEnabled() {
        OrganizationDetails organizationDetails = getOrganizationData();
        // A missing organization record counts as disabled; otherwise the flag must equal the
        // value of AppConstants.YesNo.YES.
        return organizationDetails != null && organizationDetails.getIsResourcesFeature() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public void onRetry(Bundle data, String tag) {
        // Any other tag is ignored.
        if(tag.equals("API_TAB_SETTINGS")) {
            fetchTabSettings(data.getString("PARAM_BATCH_CODE"));
        }
    }

    @Override
    public void fetchTabSettings(String batchCode) {
        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().getSoldaNixOrder(getDataManager().getAuthToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(soldaNixOrderSettings -> {
                    // Results that arrive after the view has detached are dropped without touching
                    // the view.
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    getMvpView().showTabSettings(soldaNixOrderSettings);
                }, throwable -> {
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().onStopView();
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_BATCH_CODE", batchCode);
                    // Saves the batch code under the tag that onRetry checks.
                    handleError((RetrofitException) throwable, bundle, "API_TAB_SETTINGS");
                }));
    }
}
