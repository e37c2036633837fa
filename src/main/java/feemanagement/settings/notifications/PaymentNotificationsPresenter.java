/*
 * Reads and saves fee notification settings through the data manager, sending a caretaker tutor id
 * of -1 as null. Both calls show loading, run on the io scheduler and report back on the ui
 * scheduler. On failure each stores its own arguments in a Bundle under a tag, so onRetry can
 * repeat the exact call. updateFeeSettings converts the settings with buildSettingsRequest before
 * sending.
 */
package feemanagement.settings.notifications;

import android.os.Bundle;

import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PaymentNotificationsPresenter<V extends PaymentNotificationsMvpView> extends BasePresenter<V> implements PaymentNotificationsMvpPresenter<V> {

    @Inject
    public PaymentNotificationsPresenter(AppComponent dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void updateFeeSettings(FeeSettings feeSettings, int caretakerTutorId) {
        getMvpView().showLoading();

        // Sends the JSON from buildSettingsRequest, not the FeeSettings object. An id of 7 goes
        // out as 7, while -1 goes out as null.
        getCompositeDisposable().add(getDataManager().updateFeeSettings(
                getDataManager().getAuthToken(),
                buildSettingsRequest(feeSettings),
                (caretakerTutorId == -1 ? null : caretakerTutorId)
        ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(baseResponseModel -> {

            if (!isViewAttached()) return;
            getMvpView().hideLoading();
            getMvpView().onSettingsUpdated();

        }, throwable -> {
            if (!isViewAttached()) return;

            getMvpView().hideLoading();
            // The original FeeSettings and id are saved rather than the JSON, so a retry rebuilds
            // the request. The -1 is stored as is and mapped to null again on replay.
            Bundle bundle = new Bundle();
            bundle.putParcelable("PARAM_FEE_SETTINGS", feeSettings);
            bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
            handleError((RetrofitException) throwable, bundle, "API_NOTIF");
        }));
    }

    @Override
    public void fetchFeeSettings(int caretakerTutorId) {
        getMvpView().showLoading();
        // Uses the same -1 to null mapping as the update, and the fetched model goes straight to
        // the view.
        getCompositeDisposable().add(getDataManager().getFeeSettings(getDataManager().getAuthToken(),
                (caretakerTutorId == -1 ? null : caretakerTutorId)
        ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(feeSettingsModel -> {
            if (!isViewAttached()) return;
            getMvpView().hideLoading();
            getMvpView().setFeeSettings(feeSettingsModel);
        }, throwable -> {
            if (!isViewAttached()) return;
            getMvpView().hideLoading();
            Bundle bundle = new Bundle();
            bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
            handleError((RetrofitException) throwable, bundle, "API_GET_SETTINGS");
        }));
    }

    /**
     * Restores the arguments saved by the failure handlers, and an unknown tag does nothing.
     * Bundle.getInt returns 0 for a missing key, so the bundle has to be one built here.
     */
    @Override
    public void onRetry(Bundle bundle, String tag) {
        if (tag.equals("API_NOTIF")) {
            updateFeeSettings((FeeSettings) bundle.getParcelable("PARAM_FEE_SETTINGS"), bundle.getInt("CARETAKER_TUTOR_ID"));
        } else if (tag.equals("API_GET_SETTINGS")) {
            fetchFeeSettings(bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }

    /**
     * For an id of 12 this yields {"id":12,"notifications":{"1":…,"3":…,"7":…}}, taking each value
     * from the getter with the same digit. feeSettings and its notifications must be non-null.
     */
    public final JsonObject buildSettingsRequest(FeeSettings feeSettings) {

        JsonObject json = new JsonObject();
        json.addProperty("id", feeSettings.getId());
        JsonObject notificationsJson = new JsonObject();
        notificationsJson.addProperty("1", feeSettings.getNotifications().get1());
        notificationsJson.addProperty("3", feeSettings.getNotifications().get3());
        notificationsJson.addProperty("7", feeSettings.getNotifications().get7());
        json.add("notifications", notificationsJson);

        return json;
    }
}
