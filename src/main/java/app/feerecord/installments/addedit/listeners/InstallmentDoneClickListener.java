/*
 * Forwards a tap on the done control to the activity's onDoneClicked. It goes through
 * ButterKnife's debouncing base class, so quick repeated taps collapse into one call and the done
 * action does not run twice.
 */
package app.feerecord.installments.addedit.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit.AddEditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit.AddEditInstallmentActivity_ViewBinding;

public class InstallmentDoneClickListener extends DebouncingOnClickListener {

    public final AddEditInstallmentActivity activity;
    public final AddEditInstallmentActivity_ViewBinding binding;

    public InstallmentDoneClickListener(AddEditInstallmentActivity_ViewBinding binding,
                                        AddEditInstallmentActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }


    @Override
    public void doClick(View view) {
        activity.onDoneClicked();
    }
}
