/*
 * Loads two caretaker lists through the data manager and hands them to the attached view. Each
 * fetch shows loading, runs the request on the io scheduler and the callbacks on the ui scheduler,
 * and adds its subscription to the CompositeDisposable injected through the constructor. A failure
 * is passed to handleError with a tag that onRetry matches to run the same fetch again.
 */
package feemanagement.settings.caretaker;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CaretakerSettingsPresenter<V extends CaretakerSettingsMvpView> extends BasePresenter<V> implements CaretakerSettingsMvpPresenter<V> {

    @Inject
    public CaretakerSettingsPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The view must be attached when this is called, because showLoading runs on it before any
     * attachment check.
     */
    @Override
    public void fetchEnquiryCaretakers() {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().getEnquiryCaretakers(getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> {

                    // The response can arrive after the view has detached, and returning early
                    // then skips every view call, hideLoading included.
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();

                    getMvpView().showEnquiryCaretakers(result);

                }, throwable -> {
                    if (!isViewAttached()) return;

                    getMvpView().hideLoading();
                    // No bundle is passed because the fetch takes no arguments, and this tag must
                    // equal the string that onRetry switches on.
                    handleError((RetrofitException) throwable, null, "API_GET_ENQUIRY_CARETAKERS");
                }));
    }

    @Override
    public void fetchCaretakers() {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager().getFeeCaretakers(getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> {

                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();

                    getMvpView().showCaretakers(result);

                }, throwable -> {
                    if (!isViewAttached()) return;

                    getMvpView().hideLoading();
                    handleError((RetrofitException) throwable, null, "API_GET_CARETAKERS");
                }));
    }

    /**
     * Replays the fetch named by the tag and ignores the bundle; any other tag falls through the
     * switch and does nothing.
     */
    @Override
    public void onRetry(Bundle bundle, String tag) {
        switch (tag) {
            case "API_GET_CARETAKERS":
                fetchCaretakers();
                break;

            case "API_GET_ENQUIRY_CARETAKERS":
                fetchEnquiryCaretakers();
                break;
        }
    }
}
