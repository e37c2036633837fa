/*
 * Loads the fee settings for the tutor id taken from the intent, and shows the three reminder
 * flags as switches. Save writes the switch states back into that same FeeSettings object and
 * passes it to the presenter. The presenter calls setFeeSettings after the fetch and
 * onSettingsUpdated after a successful update; onSettingsUpdated shows a toast and closes the
 * screen. A save tap does nothing until the settings have arrived.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.notifications;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;

import app.deeplink2.AppConstants;

import feemanagement.settings.notifications.PaymentNotificationsMvpPresenter;
import feemanagement.settings.notifications.PaymentNotificationsMvpView;

/**
 * The fee reminders the students get: 1, 3 and 7 days before an instalment falls due.
 */
public class PaymentNotificationsActivity extends BaseActivity implements PaymentNotificationsMvpView {

    public PaymentNotificationsMvpPresenter<PaymentNotificationsMvpView> presenter;
    public SwitchCompat switch_one_day;
    public SwitchCompat switch_three_days;
    public SwitchCompat switch_seven_days;

    /**
     * Holds the settings exactly as received. save changes only the three flags in place, so every
     * other field goes back to the presenter unchanged.
     */
    public FeeSettings feeSettings;
    private int caretakerTutorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_notifications);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        switch_one_day = findViewById(R.id.switch_one_day);
        switch_three_days = findViewById(R.id.switch_three_days);
        switch_seven_days = findViewById(R.id.switch_seven_days);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // The id is -1 when the extra is absent, and it is passed as-is to both the fetch and the
        // update.
        caretakerTutorId = getIntent().getIntExtra(PaymentsActivity.CARETAKER_TUTOR_ID, -1);
        // The fetch comes last, after the switches are found, because setFeeSettings writes to
        // them.
        presenter.fetchFeeSettings(caretakerTutorId);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setFeeSettings(FeeSettingsModel model) {
        feeSettings = model.getFeeSettings();
        // A switch is on only when its flag equals YES's value; any other value, NO included,
        // shows it off.
        switch_one_day.setChecked(feeSettings.getNotifications().get1() == AppConstants.YesNo.YES.getValue());
        switch_three_days.setChecked(feeSettings.getNotifications().get3() == AppConstants.YesNo.YES.getValue());
        switch_seven_days.setChecked(feeSettings.getNotifications().get7() == AppConstants.YesNo.YES.getValue());
    }

    private void save() {
        // Guards a tap made before the fetch has answered, when there is nothing yet to update.
        if (feeSettings == null) {
            return;
        }
        feeSettings.getNotifications().set1(yesNo(switch_one_day));
        feeSettings.getNotifications().set3(yesNo(switch_three_days));
        feeSettings.getNotifications().set7(yesNo(switch_seven_days));
        presenter.updateFeeSettings(feeSettings, caretakerTutorId);
    }

    private static int yesNo(SwitchCompat view) {
        // Checked maps to YES's value and unchecked to NO's, the same values setFeeSettings
        // compares against.
        return (view.isChecked() ? AppConstants.YesNo.YES : AppConstants.YesNo.NO).getValue();
    }

    @Override
    public void onSettingsUpdated() {
        showToast(getString(R.string.settings_saved));
        finish();
    }
}
