/*
 * Presenter that runs three network calls (load settings, delete batch, update one permission) on
 * the io scheduler and delivers their results on the ui scheduler. Each call shows a progress
 * dialog and is added to the shared CompositeDisposable. When it returns, it calls onStopView and
 * reports to the view only while the view is attached. On failure it hands handleError a Bundle
 * and a tag, and onRetry uses that tag and the same Bundle keys to rebuild the call, so the keys
 * written and read must match.
 */
package app.drasavex;

import android.os.Bundle;

import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.AppConstants;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DrasaVexPresenter<V extends DrasaVexView> extends BasePresenter<V> implements DrasaVexMvpPresenter<V> {

    @Inject
    public DrasaVexPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Sends the stored auth token with the batch id. On success, the view gets only the inner
     * DrasaVex part of the response.
     */
    @Override
    public void fetchDrasaVex(String batchId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getDrasaVex(getDataManager().getAuthToken(), batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(data -> {
                    // This guard stops a response that arrives after the view has detached from
                    // touching the view.
                    if (isViewAttached()) {
                        getMvpView().onStopView();
                        getMvpView().showDrasaVex(data.getDrasaVex());
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getMvpView().onStopView();
                        Bundle bundle = new Bundle();
                        bundle.putString("Batch_Settings_API", batchId);
                        // Any error is cast to RetrofitException; the bundle and tag let onRetry
                        // repeat this same call.
                        handleError((RetrofitException) throwable, bundle, "Batch_Settings_API");
                    }
                }));
    }

    /**
     * On success, the view gets onBatchDeleted with no payload, and the response body is not read.
     */
    @Override
    public void deleteBatch(String batchId) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().deleteBatch(getDataManager().getAuthToken(), batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(data -> {
                    if (isViewAttached()) {
                        getMvpView().onStopView();
                        getMvpView().onBatchDeleted();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getMvpView().onStopView();
                        Bundle bundle = new Bundle();
                        // The batch code is stored under "param_batch_code", the key onRetry
                        // reads for a delete retry.
                        bundle.putString("param_batch_code", batchId);
                        handleError((RetrofitException) throwable, bundle, "Delete_Batch_API");
                    }
                }));
    }

    /**
     * Sends one permission at a time: the body from buildPermissionParams holds a single key,
     * taken from permissionKey.
     */
    @Override
    public void updatePermission(String batchId, BatchCoownerSettings.PERMISSIONS permissionKey, boolean value) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().updateBatchPermissions(getDataManager().getAuthToken(), batchId, buildPermissionParams(permissionKey, value))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(data -> {
                    if (isViewAttached()) {
                        getMvpView().onStopView();
                        getMvpView().onPermissionUpdated(permissionKey);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getMvpView().onStopView();
                        // The toggle is reverted before handleError, so the screen shows the
                        // earlier state even if the user never retries; a retry resends the same
                        // value.
                        getMvpView().revertPermission(permissionKey);
                        Bundle bundle = new Bundle();
                        bundle.putString("param_batch_code", batchId);
                        // The enum is stored as Serializable so onRetry can cast it back.
                        bundle.putSerializable("param_permission", permissionKey);
                        bundle.putBoolean("param_permission_value", value);
                        handleError((RetrofitException) throwable, bundle, "Update_Permission_API");
                    }
                }));
    }

    @Override
    public boolean isPremium() {
        // True only when the data manager's login-attempt count is exactly 1; any other count,
        // including 0, gives false.
        return getDataManager().getLoginAttempts() == 1;
    }

    @Override
    public boolean isTabSelected(int tabId) {
        // True only when the given id exactly equals the batch id held by the data manager.
        return tabId == getDataManager().getBatchId();
    }

    @Override
    public boolean isResourcesFeatureEnabled() {
        OrganizationDetails organizationDetails = getOrganizationData();
        // Missing organization data counts as disabled; otherwise the flag must equal the YES
        // value of AppConstants.YesNo.
        return organizationDetails != null && organizationDetails.getIsResourcesFeature() == AppConstants.YesNo.YES.getValue();
    }

    /**
     * Builds the one-entry JSON body, keyed by the enum's getValue() string and holding 1 for true
     * and 0 for false. For example, value false gives {key: 0}.
     */
    public final JsonObject buildPermissionParams(BatchCoownerSettings.PERMISSIONS permissionKey, boolean value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(permissionKey.getValue(), Integer.valueOf(value ? 1 : 0));
        return jsonObject;
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        if (tag.equals("Batch_Settings_API"))
            fetchDrasaVex(bundle.getString("Batch_Settings_API"));
        else if (tag.equals("Update_Permission_API")) {
            updatePermission(bundle.getString("param_batch_code"), (BatchCoownerSettings.PERMISSIONS) bundle.getSerializable("param_permission"),
                    bundle.getBoolean("param_permission_value"));
        } else if (tag.equals("Delete_Batch_API"))
            deleteBatch(bundle.getString("param_batch_code"));
    }

}
