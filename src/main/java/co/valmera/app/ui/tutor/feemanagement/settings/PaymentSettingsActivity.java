/*
 * Shows the fee settings menu and opens the screen for each row tapped: caretakers, reminders, fee
 * structures, or the profile for tax and bank details. The reminder and structure screens get the
 * caretaker tutor id this screen was started with. The caretaker screen opens only when the
 * presenter reports a premium account; otherwise a message is shown.
 */
package co.valmera.app.ui.tutor.feemanagement.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;

import app.base.MvpView;
import app.feemanagement.settings.PaymentSettingsMvpPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The fee settings: who looks after the fees (premium), the reminders, the fee structures, and
 * the tutor's tax and bank details (on their profile).
 */
public class PaymentSettingsActivity extends BaseActivity {

    public PaymentSettingsMvpPresenter<MvpView> presenter;
    public TextView tv_caretakers;
    public TextView tv_notifications;
    public TextView tv_structures;
    public TextView tv_tax;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_settings);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        // Injection fills presenter, so it must come before attachView and before any row tap that
        // calls isPremium.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    private Intent settingsIntent(Class<?> screen) {
        // The id is forwarded as is, so it is -1 when the starting intent had none.
        return new Intent(this, screen).putExtra(PaymentsActivity.CARETAKER_TUTOR_ID,
                getIntent().getIntExtra(PaymentsActivity.CARETAKER_TUTOR_ID, -1));
    }

    public void onCareTakerSettings() {
        if (presenter.isPremium()) {
            // Neither this screen nor the profile screen below is given the caretaker tutor id.
            startActivity(new Intent(this, CaretakerSettingsActivity.class));
        } else {
            showMessage(getString(R.string.premium_feature));
        }
    }

    public void onNotificationSettingsClicked() {
        startActivity(settingsIntent(PaymentNotificationsActivity.class));
    }

    public void onStructureSettingsClicked() {
        startActivity(settingsIntent(StructuresSettingsActivity.class));
    }

    public void onTaxSettingsClicked() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }
}
