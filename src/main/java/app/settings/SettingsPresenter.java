package app.settings;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.rx.SchedulerProvider;

import e.g.c.x;

import j.c.b.a_2;

import javax.inject.Inject;

/**
 * Settings presenter; remote updates go through the composite disposable, and each callback
 * returns early once the view has been detached.
 */
public class SettingsPresenter<V extends SettingsMvpView> extends BasePresenter<V> implements SettingsView<V> {

    @Inject
    public SettingsPresenter(AppComponent dataManager,
                             SchedulerProvider schedulerProvider,
                             a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isPushEnabled() {
        return getDataManager().isPushEnabled();
    }

    @Override
    public void setPushEnabled(boolean val) {
        getDataManager().setPushEnabled(val);
    }

    @Override
    public boolean isVibrateEnabled() {
        return getDataManager().isVibrateEnabled();
    }

    @Override
    public void setVibrateEnabled(boolean val) {
        getDataManager().setVibrateEnabled(val);
    }

    @Override
    public void removeDevice() {
        // The view call runs before the email check, so an empty email returns without ever
        // calling onStopView.
        getMvpView().onDestroyView2();
        String email = getDataManager().getEmail();
        if (TextUtils.isEmpty(email)) {
            return;
        }

        // The request runs on the io scheduler and its result is delivered on the ui scheduler;
        // adding it to the composite disposable allows it to be disposed along with the
        // presenter's other requests.
        getCompositeDisposable().b(getDataManager().unregisterDevice(getDataManager().getAuthToken(), getDeviceParams(email, false))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The view may have detached while the request ran, so the callback returns
                    // without touching it.
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().onDeviceRemoved();
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // The tag lets retryApiCall repeat removeDevice; it takes no extra params, so
                    // the bundle is null.
                    handleError((RetrofitException) throwable, null, "API_REMOVE_DEVICE");
                }));
    }

    @Override
    public boolean isSmsEnabled() {
        // The stored value counts as enabled only when it equals the YES value; any other value
        // reads as disabled.
        return getDataManager().getSelectedTab() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public boolean isContentStoreEnabled() {
        return getDataManager().getContentStore() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public void setContentStoreEnabled(boolean val) {
        getMvpView().onDestroyView2();
        getCompositeDisposable().b(getDataManager().updateUserSettings(getDataManager().getAuthToken(), buildContentStoreParams(val))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // The local value is saved only after the server accepts it, so a failed call
                    // leaves the old setting.
                    saveContentStoreSetting(val);
                    getMvpView().showToast("Settings updated");
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showContentStoreError();
                    Bundle bundle = new Bundle();
                    // The requested value is kept in the bundle so retryApiCall can resend the
                    // same value.
                    bundle.putBoolean("PARAM_CONTENT_STORE", val);
                    handleError((RetrofitException) throwable, bundle, "API_CONTENT_STORE_SETTING");
                }));
    }

    @Override
    public void setEmailEnabled(boolean val) {
        getMvpView().onDestroyView2();
         getCompositeDisposable().b(getDataManager().updateUserSettings(getDataManager().getAuthToken(), buildEmailParams(val))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    saveEmailSetting(val);
                    getMvpView().showToast("Email settings updated");
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showEmailError();
                    Bundle bundle = new Bundle();
                    // The key must match the one retryApiCall reads for API_EMAIL_SETTING.
                    bundle.putBoolean("PARAM_EMAIL_ON", val);
                    handleError((RetrofitException) throwable, bundle, "API_EMAIL_SETTING");
                }));
    }

    @Override
    public void setSmsEnabled(boolean val) {
        getMvpView().onDestroyView2();
        getCompositeDisposable().b(getDataManager().updateUserSettings(getDataManager().getAuthToken(), buildSmsParams(val))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    saveSmsSetting(val);
                    getMvpView().showToast("Sms settings updated");
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showSmsError();
                    Bundle bundle = new Bundle();
                    // The key must match the one retryApiCall reads for API_SMS_SETTING.
                    bundle.putBoolean("PARAM_SMS_ON", val);
                    handleError((RetrofitException) throwable, bundle, "API_SMS_SETTING");
                }));
    }

    public final x buildContentStoreParams(boolean val) {
        x obj = new x();
        // The flag is sent as a number, 1 for true and 0 for false, not as a JSON boolean.
        obj.a("contentStore", val ? 1 : 0);
        return obj;
    }

    public final x buildEmailParams(boolean val) {
        x obj = new x();
        obj.a("email", val ? 1 : 0);
        return obj;
    }

    public final x buildSmsParams(boolean val) {
        x obj = new x();
        obj.a("sms", val ? 1 : 0);
        return obj;
    }

    /**
     * Only YES and NO values are ever stored, so isContentStoreEnabled can compare against YES.
     */
    public final void saveContentStoreSetting(boolean val) {
        if (val)
            getDataManager().setPageCount(AppConstants.YesNo.YES.getValue());
        else getDataManager().setPageCount(AppConstants.YesNo.NO.getValue());
    }

    public final void saveEmailSetting(boolean val) {
        if (val)
            getDataManager().setTheme(AppConstants.YesNo.YES.getValue());
        else getDataManager().setTheme(AppConstants.YesNo.NO.getValue());
    }

    public final void saveSmsSetting(boolean val) {
        if (val)
            getDataManager().setVersionCode(AppConstants.YesNo.YES.getValue());
        else getDataManager().setVersionCode(AppConstants.YesNo.NO.getValue());
    }

    @Override
    public int getVersion() {
        // Returns the value that saveEmailSetting writes.
        return getDataManager().getTheme();
    }

    // Repeats the failed API call identified by the tag
    @Override
    public void retryApiCall(Bundle params, String apiTag) {
        // Each tag must match a string passed to handleError; an unknown tag does nothing.
        switch (apiTag) {
            case "API_REMOVE_DEVICE":
                removeDevice();
                break;

            case "API_SMS_SETTING":
                // A missing key reads as false, which would send a disable request.
                setSmsEnabled(params.getBoolean("PARAM_SMS_ON"));
                break;

            case "API_CONTENT_STORE_SETTING":
                setContentStoreEnabled(params.getBoolean("PARAM_CONTENT_STORE"));
                break;

            case "API_EMAIL_SETTING":
                setEmailEnabled(params.getBoolean("PARAM_EMAIL_ON"));
                break;

            default:
                break;
        }
    }
}
