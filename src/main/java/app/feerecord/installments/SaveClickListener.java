/*
 * Forwards a tap on the save control of the instalments screen to the activity's onSaveClicked
 * handler. The debouncing base class lets a quick double tap through only once, so one burst of
 * taps does not reach onSaveClicked twice.
 */
package app.feerecord.installments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity_ViewBinding;

public class SaveClickListener extends DebouncingOnClickListener {

    public final PaymentsInstallmentsActivity_ViewBinding binding;
    public final PaymentsInstallmentsActivity activity;

    public SaveClickListener(PaymentsInstallmentsActivity_ViewBinding binding, PaymentsInstallmentsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSaveClicked();
    }
}
