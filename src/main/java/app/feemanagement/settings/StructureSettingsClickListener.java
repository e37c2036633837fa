/*
 * Forwards taps on the fee structure entry of the payment settings screen to
 * onStructureSettingsClicked. The base class drops rapid repeat clicks before doClick runs, so the
 * handler does not run twice.
 */
package app.feemanagement.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity_ViewBinding;

public class StructureSettingsClickListener extends DebouncingOnClickListener {

    public final PaymentSettingsActivity_ViewBinding binding;
    public final PaymentSettingsActivity activity;

    public StructureSettingsClickListener(PaymentSettingsActivity_ViewBinding binding, PaymentSettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onStructureSettingsClicked();
    }
}
