/*
 * Forwards taps on the tax entry of the payment settings screen to onTaxSettingsClicked. The
 * debouncing base class filters rapid repeat clicks, so the handler does not run twice for one
 * burst of taps.
 */
package app.feemanagement.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity_ViewBinding;

public class TaxSettingsClickListener extends DebouncingOnClickListener {

    public final PaymentSettingsActivity_ViewBinding binding;
    public final PaymentSettingsActivity activity;

    public TaxSettingsClickListener(PaymentSettingsActivity_ViewBinding binding, PaymentSettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onTaxSettingsClicked();
    }
}
