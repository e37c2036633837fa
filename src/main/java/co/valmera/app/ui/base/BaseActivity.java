/*
 * Base activity that screens extend to get the MvpView behaviour: a lazily built dependency
 * component, one progress dialog at a time, snackbar, toast and error messages, network and
 * keyboard helpers, and permission checks. The progress dialog is the one piece of shared state:
 * showProgressDialog and both showLoading methods open it, hideLoading and onStopView close it,
 * and opening always closes the earlier one first. The MvpView lifecycle hooks and the fragment
 * callbacks are left empty here for screens to override.
 */
package co.valmera.app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;

import app.base.MvpView;
import app.deeplink2.ErrorLogger;
import app.di.ActivityComponent;
import app.di.ActivityComponent2;
import app.di.module.ActivityModule;

import com.google.android.material.snackbar.Snackbar;

import rebus.permissionutils.PermissionEnum;
import rebus.permissionutils.PermissionUtils;

/**
 * Base of every screen: its component, progress dialog, messages and errors.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    private ProgressDialog progressDialog;
    /**
     * Created by getActivityComponent on its first call and reused after, so every injection into
     * this screen shares one component.
     */
    private ActivityComponent activityComponent;

    /**
     * The component that injects this screen, built on first use.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            // Needs the application to be ValmeraApplication, or the cast throws; the
            // ActivityModule is given this activity.
            activityComponent = ActivityComponent2.builder()
                    .applicationComponent(((ValmeraApplication) getApplication()).getApplicationComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return activityComponent;
    }

    @Override
    public void showProgressDialog() {
        // Cancels any dialog still showing before the field is replaced; without it the old dialog
        // would stay on screen with no reference left to close it.
        onStopView();
        progressDialog = ErrorLogger.showProgressDialog(this);
    }

    @Override
    public void onStopView() {
        // The null check covers a screen that never showed a dialog, and cancel runs only on a
        // showing one, so calling this twice does nothing more.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        onStopView();
    }

    @Override
    public void showMessage(String message) {
        // Anchored on the window's content root, so it works whatever layout the screen sets.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the api_error string, so an exception without a message
        // still shows text.
        showMessage(message != null ? message : getString(R.string.api_error));
    }

    @Override
    public void onError(int messageRes) {
        onError(getString(messageRes));
    }

    /**
     * True while the device has a network connection: the callers read it so
     * (e.g. OtpPresenterImpl sends nothing when it is false).
     */
    @Override
    public boolean isOffline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        // False when there is no connectivity service or no active network, as well as when the
        // network is not connected.
        return network != null && network.isConnected();
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no keyboard window to close, so nothing happens.
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Integer getOrgId() {
        // Parsed from a string resource on every call; a value that is not a whole number throws
        // NumberFormatException.
        return Integer.valueOf(getString(R.string.valmera_org_id));
    }

    /**
     * Fragments report their state here; the screens built so far keep none.
     */
    public void setActivityState(String value, boolean flag) {
    }

    /**
     * Empty hooks for fragments; screens that need them override them.
     */
    public void onFragmentAttached() {
    }

    public void onFragmentReady() {
    }

    /**
     * MvpView lifecycle and settings hooks, empty here so screens override only the ones they use.
     */
    @Override
    public void onResumeView() {
    }

    @Override
    public void onPauseView() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void setFeeSettings(FeeSettingsModel feeSettings) {
    }

    /**
     * Shows the progress dialog with a message of its own.
     */
    public void showLoading(String message) {
        showProgressDialog();
        // Relies on showProgressDialog having just set progressDialog.
        progressDialog.setMessage(message);
    }

    public boolean hasPermission(String permission) {
        // Turns the manifest permission string into a PermissionEnum before asking
        // PermissionUtils.
        return PermissionUtils.isGranted(this, PermissionEnum.fromManifestPermission(permission));
    }

    /**
     * Asks for the permissions; the answer comes to onRequestPermissionsResult with requestCode.
     */
    public void requestPermissions(int requestCode, PermissionEnum... permissions) {
        // Unlike Activity.requestPermissions, the request code comes first and the permissions
        // arrive as PermissionEnum varargs; each is turned into its String form with toString.
        String[] names = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            names[i] = permissions[i].toString();
        }
        ActivityCompat.requestPermissions(this, names, requestCode);
    }
}
