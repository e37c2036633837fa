/*
 * Requests OTP codes through the data layer and reports each outcome to an OtpView. Both entry
 * points check the view's isOffline() flag, show a generating message, and build a JSON body with
 * buildOtpRequest. They then subscribe on the io scheduler, observe on the ui scheduler, and add
 * the subscription to the shared CompositeDisposable. The first send uses OtpSentConsumer and
 * OtpErrorConsumer. The retry uses OtpCallSentConsumer and OtpCallErrorConsumer, which also take
 * the isCall flag into account.
 */
package app.otp;

import co.valmera.app.ui.base.BasePresenter;
import co.nedstark.icsa.R;

import app.data.repository.AppComponent;

import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class OtpPresenterImpl<V extends OtpView> extends BasePresenter<V> implements OtpPresenter<V> {
    @Inject
    public OtpPresenterImpl(AppComponent dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void generateOtpWithRetry(String mobile, String countryExt, int orgId, int viaType, boolean isCall) {
        // When isOffline() returns false, no request is made: only the title changes to
        // no_internet_error, and unlike generateOtp this path leaves the progress state alone.
        if (!getMvpView().isOffline()) {
            getMvpView().setTitleRes(R.string.no_internet_error);
            return;
        }
        getMvpView().setProgressMessage(R.string.lbl_otp_generate_msg);
        getMvpView().setProgressVisible(false);

        // retry is fixed to true here, so the body also carries retryVoice holding isCall.
        getCompositeDisposable().add(getDataManager().retryOtp(buildOtpRequest(mobile, countryExt, orgId, viaType, true, isCall))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new OtpCallSentConsumer(this, isCall, viaType), new OtpCallErrorConsumer(this)));
    }

    @Override
    public void generateOtp(String mobile, String countryExt, int orgId, int viaType) {
        if (!getMvpView().isOffline()) {
            getMvpView().hideProgress();
            getMvpView().setTitleRes(R.string.no_internet_error);
            return;
        }
        getMvpView().setProgressMessage(R.string.lbl_otp_generate_msg);
        getMvpView().setProgressVisible(false);
        // retry and isCall are both false, so the body has no retryVoice property.
        getCompositeDisposable().add(getDataManager().generateOtp(buildOtpRequest(mobile, countryExt, orgId, viaType, false, false))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new OtpSentConsumer(this, viaType), new OtpErrorConsumer(this)));
    }

    // viaType 0 sends to a mobile number, 1 to an e-mail address
    public final JsonObject buildOtpRequest(String mobile, String countryExt, int orgId, int viaType, boolean retry, boolean isCall) {
        // Example: viaType 0, mobile "123", countryExt "+1", orgId 7, retry false gives
        // {countryExt:"+1", mobile:"123", viaSms:1, orgId:7}. viaType 1 puts the mobile argument
        // under email with viaEmail:1. Any other viaType sends only orgId, plus retryVoice on a
        // retry.
        JsonObject jsonObject = new JsonObject();
        Integer enabled = 1;
        if (viaType == 0) {
            jsonObject.addProperty("countryExt", countryExt);
            jsonObject.addProperty("mobile", mobile); // for mobile
            jsonObject.addProperty("viaSms", enabled);
        } else if (viaType == 1) {
            jsonObject.addProperty("email", mobile);
            jsonObject.addProperty("viaEmail", enabled);
        }
        if (retry) {
            jsonObject.addProperty("retryVoice", isCall);
        }
        jsonObject.addProperty("orgId", orgId);
        return jsonObject;
    }
}
