/*
 * Forwards taps on the caretaker entry of the payment settings screen to the activity's
 * onCareTakerSettings. The base class filters rapid repeat clicks before doClick runs, so the
 * handler does not run twice.
 */
package app.feemanagement.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity_ViewBinding;

public class CareTakerSettingsClickListener extends DebouncingOnClickListener {

    public final PaymentSettingsActivity_ViewBinding binding;
    public final PaymentSettingsActivity activity;

    public CareTakerSettingsClickListener(PaymentSettingsActivity_ViewBinding binding, PaymentSettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCareTakerSettings();
    }
}
