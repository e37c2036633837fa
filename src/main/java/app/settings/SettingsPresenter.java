/*
 * Presenter for the settings screen. Push and vibrate flags go straight to the data manager. SMS,
 * e-mail and content-store changes are first sent to the server and stored locally only when the
 * server accepts them. Device removal unregisters the device for the stored e-mail. Each server
 * call runs on the io scheduler, reports back on the ui scheduler, and tags its failure for
 * handleError. onRetry later uses that tag and the saved bundle to repeat the same call with the
 * same value.
 */
package app.settings;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.deeplink2.scheduler.SchedulerProvider;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SettingsPresenter<V extends SettingsMvpView> extends BasePresenter<V> implements SettingsMvpPresenter<V> {

    @Inject
    public SettingsPresenter(AppComponent dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isPushEnabled() {
        // The push and vibrate getters and setters only read and write the stored flags; there is
        // no server call and no progress dialog.
        return getDataManager().isNotificationEnabled();
    }

    @Override
    public void setPushEnabled(boolean val) {
        getDataManager().setNotificationEnabled(val);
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
        // Without an e-mail no device was registered for the user: there is nothing to remove.
        getMvpView().showProgressDialog();
        String email = getDataManager().getEmail();
        if (TextUtils.isEmpty(email)) {
            getMvpView().onStopView();
            getMvpView().onDeviceRemoved();
            return;
        }

        // The disposable joins the composite shared through the base presenter. The request runs
        // on the io scheduler and the callbacks run on the ui scheduler.
        getCompositeDisposable().add(getDataManager().unregisterDevice(getDataManager().getAuthToken(), getDeviceParams(email, false))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // If the view detached before the reply arrived, the result is dropped and no
                    // view method is called.
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().onDeviceRemoved();
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // The tag lets onRetry repeat removeDevice; it takes no extra params, so
                    // the bundle is null.
                    handleError((RetrofitException) throwable, null, "API_REMOVE_DEVICE");
                }));
    }

    @Override
    public boolean isSmsEnabled() {
        // True only when the stored value equals YES; NO or any other stored value reads as
        // disabled.
        return getDataManager().getSmsSetting() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public boolean isContentStoreEnabled() {
        // The content-store state is kept in the page count value, the same slot
        // saveContentStoreSetting writes.
        return getDataManager().getPageCount() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public void setContentStoreEnabled(boolean val) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().updateUserSettings(getDataManager().getAuthToken(), buildContentStoreParams(val))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    // The local value changes only after the server accepts the request, so a
                    // failed call leaves the stored setting as it was.
                    saveContentStoreSetting(val);
                    getMvpView().showToast("Settings updated");
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().onStopView();
                    getMvpView().showContentStoreError();
                    Bundle bundle = new Bundle();
                    // The requested value is kept in the bundle so onRetry can resend the
                    // same value.
                    bundle.putBoolean("PARAM_CONTENT_STORE", val);
                    handleError((RetrofitException) throwable, bundle, "API_CONTENT_STORE_SETTING");
                }));
    }

    @Override
    public void setEmailEnabled(boolean val) {
        getMvpView().showProgressDialog();
         getCompositeDisposable().add(getDataManager().updateUserSettings(getDataManager().getAuthToken(), buildEmailParams(val))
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
                    // The key must match the one onRetry reads for API_EMAIL_SETTING.
                    bundle.putBoolean("PARAM_EMAIL_ON", val);
                    handleError((RetrofitException) throwable, bundle, "API_EMAIL_SETTING");
                }));
    }

    @Override
    public void setSmsEnabled(boolean val) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().updateUserSettings(getDataManager().getAuthToken(), buildSmsParams(val))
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
                    // The key must match the one onRetry reads for API_SMS_SETTING.
                    bundle.putBoolean("PARAM_SMS_ON", val);
                    handleError((RetrofitException) throwable, bundle, "API_SMS_SETTING");
                }));
    }

    public final JsonObject buildContentStoreParams(boolean val) {
        JsonObject obj = new JsonObject();
        // The server receives the flag as 1 or 0; for example, true gives {"contentStore":1}.
        obj.addProperty("contentStore", val ? 1 : 0);
        return obj;
    }

    public final JsonObject buildEmailParams(boolean val) {
        JsonObject obj = new JsonObject();
        // Same 1-or-0 encoding under the key "email"; for example, false gives {"email":0}.
        obj.addProperty("email", val ? 1 : 0);
        return obj;
    }

    public final JsonObject buildSmsParams(boolean val) {
        JsonObject obj = new JsonObject();
        // Same encoding under "sms"; for example, true gives {"sms":1}.
        obj.addProperty("sms", val ? 1 : 0);
        return obj;
    }

    public final void saveContentStoreSetting(boolean val) {
        // Stores YES or NO, the values isContentStoreEnabled later compares the page count
        // against.
        if (val)
            getDataManager().setPageCount(AppConstants.YesNo.YES.getValue());
        else getDataManager().setPageCount(AppConstants.YesNo.NO.getValue());
    }

    public final void saveEmailSetting(boolean val) {
        // The e-mail flag is stored in the theme value, which getVersion also returns.
        if (val)
            getDataManager().setTheme(AppConstants.YesNo.YES.getValue());
        else getDataManager().setTheme(AppConstants.YesNo.NO.getValue());
    }

    public final void saveSmsSetting(boolean val) {
        // Stores YES or NO, so isSmsEnabled reads true only after a true value is saved.
        if (val)
            getDataManager().setSmsSetting(AppConstants.YesNo.YES.getValue());
        else getDataManager().setSmsSetting(AppConstants.YesNo.NO.getValue());
    }

    @Override
    public int getVersion() {
        // Returns the stored theme value, the same slot saveEmailSetting fills with YES or NO.
        return getDataManager().getTheme();
    }

    // Repeats the failed API call identified by the tag
    @Override
    public void onRetry(Bundle params, String apiTag) {
        // Each case matches a tag one of the calls above passes to handleError; an unknown tag
        // does nothing.
        switch (apiTag) {
            case "API_REMOVE_DEVICE":
                // This case reads no bundle, which matches the null bundle removeDevice hands to
                // handleError.
                removeDevice();
                break;

            case "API_SMS_SETTING":
                // Reads the key the failed call stored; Bundle.getBoolean gives false if the key
                // is absent.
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
