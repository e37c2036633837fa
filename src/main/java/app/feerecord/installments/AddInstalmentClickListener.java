/*
 * Routes a tap on the add-instalment control of the instalments screen to the activity's
 * onAddInstalmentClicked handler. The debouncing base class filters rapid repeat taps before
 * doClick runs, so a quick double tap reaches the activity only once.
 */
package app.feerecord.installments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity_ViewBinding;

public class AddInstalmentClickListener extends DebouncingOnClickListener {

    public final PaymentsInstallmentsActivity_ViewBinding binding;
    public final PaymentsInstallmentsActivity activity;

    public AddInstalmentClickListener(PaymentsInstallmentsActivity_ViewBinding binding, PaymentsInstallmentsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The listener holds the activity it was built with, so the call always goes to that one
        // screen.
        activity.onAddInstalmentClicked();
    }
}
