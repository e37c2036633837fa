package feemanagement.settings.caretaker;

import android.os.Bundle;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import com.tuition.app.deeplink2.rx.SchedulerProvider;

import j.c.b.a_2;

import javax.inject.Inject;

/**
 * Loads both caretaker lists; each result or error goes to the view only while it is still
 * attached.
 */
public class CaretakerSettingsPresenter<V extends CaretakerSettingsMvpView> extends BasePresenter<V> implements CaretakerSettingsMvpPresenter<V> {

    @Inject
    public CaretakerSettingsPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchEnquiryCaretakers() {
        // Loading is shown before subscribing, so both callbacks must hide it.
        getView().showLoading();

        // Adding to the composite lets the base presenter dispose this request when the view
        // detaches.
        getCompositeDisposable().b(getDataManager().getEnquiryCaretakers(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> {

                    // The response can arrive after the screen is gone; touching the view then
                    // would fail.
                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    getView().showEnquiryCaretakers(result);

                }, throwable -> {
                    if (!isViewAttached()) return;

                    getView().hideLoading();
                    // The cast assumes every error from this call is a RetrofitException; any
                    // other type throws here. No bundle is passed because the retry needs no
                    // arguments.
                    handleError((RetrofitException) throwable, null, "API_GET_ENQUIRY_CARETAKERS");
                }));
    }

    @Override
    public void fetchCaretakers() {
        getView().showLoading();

        getCompositeDisposable().b(getDataManager().getFeeCaretakers(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> {

                    if (!isViewAttached()) return;
                    getView().hideLoading();

                    getView().showCaretakers(result);

                }, throwable -> {
                    if (!isViewAttached()) return;

                    getView().hideLoading();
                    handleError((RetrofitException) throwable, null, "API_GET_CARETAKERS");
                }));
    }

    /**
     * Tags must match the strings passed to handleError exactly; an unknown tag is silently
     * ignored.
     */
    @Override
    public void retryApiCall(Bundle bundle, String tag) {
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
