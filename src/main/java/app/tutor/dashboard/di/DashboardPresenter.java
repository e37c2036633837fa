/*
 * Backs the dashboard screen. The access check, tutor name and title are read straight from the
 * data component. loadDashboard fetches the dashboard on the io scheduler and hands it to the view
 * on the ui scheduler, with a progress dialog shown first. Any retry reloads the dashboard,
 * whatever its tag.
 */
package app.tutor.dashboard.di;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DashboardPresenter<V extends DashboardMvpView> extends BasePresenter<V> implements DashboardMvpPresenter<V> {

    @Inject
    public DashboardPresenter(AppComponent appComponent, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(appComponent, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean hasDashboardAccess() {
        // Access is granted only when the stored login-attempt count is exactly 1, so a count of 0
        // or 2 gives false.
        return getDataManager().getLoginAttempts() == 1;
    }

    @Override
    public String getTutorName() {
        return getDataManager().getName();
    }

    @Override
    public void onRetry(Bundle params, String tag) {
        // params and tag are ignored, so a retry works even though the failure path saves neither.
        loadDashboard();
    }

    @Override
    public void loadDashboard() {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getTutorDashboard(getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tutorDashboardModel -> {
                    // A result that arrives after the view has detached is ignored, so no view
                    // method is called.
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showDashboard(tutorDashboardModel);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    RetrofitException re = (RetrofitException) throwable;
                    // No retry bundle or tag is passed, so a retry arrives at onRetry with
                    // null params.
                    handleError(re, null, null);
                }));
    }

    @Override
    public String getDashboardTitle() {
        return getDataManager().getInstituteName();
    }
}
