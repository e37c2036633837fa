/*
 * Presenter for the payments screen. It loads caretaker tutors into the view, stores the selected
 * tab in the data manager, and answers questions about the current user from stored values. Failed
 * tutor loads go to BasePresenter.handleError under a tag that onRetry maps back to fetchTutors.
 */
package feemanagement;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.AppConstants;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class UnpaidPresenterImpl<V extends UnpaidView> extends BasePresenter<V> implements UnpaidPresenter<V> {
    @Inject
    public UnpaidPresenterImpl(AppComponent dataManager, SchedulerProvider
            schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isPremium() {
        // Returns true only when getLoginAttempts is exactly 1; a value of 0 or 2 both give false.
        return getDataManager().getLoginAttempts() == 1;
    }

    @Override
    public void setSelectedTab(int i) {
        getDataManager().setSelectedTab(i);
    }

    @Override
    public void fetchTutors() {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getFeeCaretakerTutors(getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(caretakerModel -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showTutors(caretakerModel);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // The throwable is cast to RetrofitException before handleError; this tag
                    // string must match the case in onRetry for retry to work.
                    handleError((RetrofitException) throwable, null, "API_GET_CARETAKER_TUTORS");
                }));
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // Only the tutor-fetch tag triggers work; any other tag does nothing. A null tag makes the
        // string switch throw NullPointerException.
        switch (tag) {
            case "API_GET_CARETAKER_TUTORS":
                fetchTutors();
                break;
        }
    }

    @Override
    public int getTutorId() {
        // Only users whose role equals the TUTOR value get their stored id back; every other role
        // gets -1.
        if (getDataManager().getUserType() == AppConstants.UserRole.TUTOR.getValue()) {
            return getDataManager().getTutorId();
        } else {
            return -1;
        }
    }
}
