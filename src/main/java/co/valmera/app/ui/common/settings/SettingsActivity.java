/*
 * onCreate binds views, injects and attaches the presenter, and shows custom grading only to
 * tutors. It then sets each switch from the presenter's value, with a listener that saves changes
 * through the presenter. When an SMS, e-mail or content-store error is shown, all switches are
 * read from the presenter again. The remaining rows open other apps or screens. Sign-out goes
 * through a confirmation dialog, and onDeviceRemoved ends the session.
 */
package co.valmera.app.ui.common.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;

import app.data.repository.AppComponent;
import app.deeplink2.AppConstants;
import app.payment.dialog.ConfirmDialog;
import app.settings.SettingsMvpView;
import app.settings.SettingsMvpPresenter;
import app.settings.SignOutCallback;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The user's settings: SMS, e-mail and content-store messages (kept by the backend), push
 * notifications and vibration (kept on the device), custom grading (tutors), contact, rating,
 * sharing, and signing out.
 */
public class SettingsActivity extends BaseActivity implements SettingsMvpView {

    public SettingsMvpPresenter<SettingsMvpView> presenter;
    public SwitchCompat switch_sms;
    public SwitchCompat switch_email;
    public SwitchCompat switch_content_store;
    public SwitchCompat switch_push;
    public SwitchCompat switch_vibrate;
    public TextView tv_custom_grading;
    public TextView tv_contact_us;
    public TextView tv_rate_us;
    public TextView tv_share;
    public TextView tv_sign_out;

    private Unbinder unbinder;
    private ConfirmDialog signOutDialog;
    private AppComponent dataManager;

    /**
     * Gives outside code the dialog from onSignOutClicked; null before the first tap.
     */
    public static ConfirmDialog getSignOutDialog(SettingsActivity activity) {
        return activity.signOutDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Needed by the tutor check below and by onDeviceRemoved, which clears its session.
        dataManager = ((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager();
        // Compares the stored user type to the tutor role's value; any other type hides the row.
        tv_custom_grading.setVisibility(dataManager.getUserType() == AppConstants.UserRole.TUTOR.getValue() ? View.VISIBLE : View.GONE);
        showSettings();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The switches as stored; a change the user makes is saved at once.
     */
    private void showSettings() {
        setSwitch(switch_sms, presenter.isSmsEnabled(), (view, on) -> presenter.setSmsEnabled(on));
        // The e-mail switch is on only when presenter.getVersion() equals AppConstants.YesNo.YES's
        // value.
        setSwitch(switch_email, presenter.getVersion() == AppConstants.YesNo.YES.getValue(), (view, on) -> presenter.setEmailEnabled(on));
        setSwitch(switch_content_store, presenter.isContentStoreEnabled(), (view, on) -> presenter.setContentStoreEnabled(on));
        setSwitch(switch_push, presenter.isPushEnabled(), (view, on) -> presenter.setPushEnabled(on));
        setSwitch(switch_vibrate, presenter.isVibrateEnabled(), (view, on) -> presenter.setVibrateEnabled(on));
    }

    private static void setSwitch(SwitchCompat view, boolean on, CompoundButton.OnCheckedChangeListener listener) {
        // The listener is removed first, so setting the stored state does not count as a user
        // change and get saved again.
        view.setOnCheckedChangeListener(null);
        view.setChecked(on);
        view.setOnCheckedChangeListener(listener);
    }

    @Override
    public void showSmsError() {
        // Re-reading from the presenter sets every switch again without firing its listener.
        showSettings();
    }

    @Override
    public void showEmailError() {
        showSettings();
    }

    @Override
    public void showContentStoreError() {
        showSettings();
    }

    public void openCustomGradingSetting() {
        startActivity(new Intent(this, CustomGradingActivity.class));
    }

    public void onContactUsClicked() {
        // ACTION_SENDTO with a mailto URI is answered by mail apps, addressed to the support_email
        // string.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email))));
    }

    public void onRateUsClicked() {
        // The market scheme opens this package's store page in whichever app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void onShareClicked() {
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, getString(R.string.app_share_url)));
        // The chooser lets the user pick a sharing app each time.
        startActivity(Intent.createChooser(share, getString(R.string.share_app)));
    }

    public void onSignOutClicked() {
        signOutDialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.sign_out),
                getString(R.string.sign_out), getString(R.string.sign_out_message));
        // SignOutCallback receives this activity; what confirming does is decided there.
        signOutDialog.setListener(new SignOutCallback(this));
        signOutDialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    /**
     * The device no longer gets the user's notifications: the session ends, and the login opens.
     */
    @Override
    public void onDeviceRemoved() {
        // The session is cleared before CheckUserActivity starts, and finish keeps back from
        // returning here.
        dataManager.clearSession();
        startActivity(CheckUserActivity.createIntent(this));
        finish();
    }
}
