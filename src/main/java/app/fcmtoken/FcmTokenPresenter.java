/*
 * Keeps the device token in step with the server on behalf of FcmInstanceIDService: uploadToken
 * sends it with the device parameters for the stored email, and clearToken drops it locally. The
 * request runs on the io scheduler, its result arrives on the ui scheduler, and the subscription
 * joins the shared CompositeDisposable, so disposing that container cancels it. Both outcomes call
 * the service given to attachService, so it must be attached before uploadToken runs.
 */
package app.fcmtoken;

import android.text.TextUtils;

import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;

import app.data.repository.AppComponent;
import app.base.TokenPresenter;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FcmTokenPresenter extends TokenPresenter implements FcmTokenView {
    /**
     * Set only by attachService; both upload callbacks call it.
     */
    public FcmInstanceIDService service;

    @Inject
    public FcmTokenPresenter(AppComponent component, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(component, schedulerProvider, compositeDisposable);
    }

    @Override
    public void clearToken() {
        // Forgets the stored push token (the key setCountryCode writes) and the pending-sync flag;
        // the server is not contacted.
        getDataManager().setCountryCode(null);
        getDataManager().setSyncPending(false);
    }

    @Override
    public void uploadToken() {
        String email = getDataManager().getEmail();
        // With no stored email nothing is sent and the service is never notified.
        if (!TextUtils.isEmpty(email)) {
            // The service is notified whether the request succeeds or fails
            JsonObject device = getDeviceParams(email, true);
            device.addProperty("deviceToken", getDataManager().getCountryCode());
            Disposable disposable = getDataManager().registerDevice(getDataManager().getAuthToken(), device)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui()).subscribe(o -> {
                        service.onRequestFinished();
                    }, throwable -> {
                        service.onRequestFinished();
                    });
            getCompositeDisposable().add(disposable);
        }
    }

    @Override
    public void attachService(FcmInstanceIDService service) {
        this.service = service;
    }
}
