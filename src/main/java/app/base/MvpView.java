/*
 * The contract every screen implements so a presenter can drive it without knowing the activity
 * behind it. It covers progress, loading, messages, toasts, errors as text or as a resource id,
 * the keyboard, lifecycle hooks, connectivity, context and application access, the organisation id
 * and fee settings.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import co.valmera.app.data.model.payments.settings.FeeSettingsModel;

/**
 * What every screen offers its presenter: progress, messages and errors, and its context.
 */
public interface MvpView {

    /**
     * Shows the progress dialog.
     */
    void showProgressDialog();

    /**
     * Hides the progress dialog.
     */
    void onStopView();

    void showMessage(String message);

    void showToast(String message);

    void showLoading();

    void hideLoading();

    boolean isOffline();

    void onError(String message);

    /**
     * This overload takes a string resource id, such as R.string.chat_replies_off, rather than the
     * text itself.
     */
    void onError(int messageRes);

    void hideKeyboard();

    Context getViewContext();

    Application getApplication();

    /**
     * The organisation id the app is built for.
     */
    Integer getOrgId();

    void onResumeView();

    void onPauseView();

    void onReset();

    void setFeeSettings(FeeSettingsModel feeSettings);
}
