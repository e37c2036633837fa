/*
 * Forwards taps on the notification entry of the payment settings screen to
 * onNotificationSettingsClicked. The debouncing base class drops rapid repeat clicks, so the
 * handler does not run twice for one burst of taps.
 */
package app.feemanagement.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity_ViewBinding;

public class NotificationSettingsClickListener extends DebouncingOnClickListener {

    public final PaymentSettingsActivity_ViewBinding binding;
    public final PaymentSettingsActivity activity;

    public NotificationSettingsClickListener(PaymentSettingsActivity_ViewBinding binding, PaymentSettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onNotificationSettingsClicked();
    }
}
