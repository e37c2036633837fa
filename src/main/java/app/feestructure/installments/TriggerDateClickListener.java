/*
 * ButterKnife debounced click listener for the trigger date control on the instalment editing
 * screen. An accepted click calls the activity's onTriggerDateClicked, and the activity handles
 * the date from there.
 */
package app.feestructure.installments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity_ViewBinding;

public class TriggerDateClickListener extends DebouncingOnClickListener {

    public final EditInstallmentActivity_ViewBinding binding;
    public final EditInstallmentActivity activity;

    public TriggerDateClickListener(EditInstallmentActivity_ViewBinding binding, EditInstallmentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * doClick runs only for clicks that pass ButterKnife's debounce, so a quick double tap reaches
     * the activity once.
     */
    @Override
    public void doClick(View p0) {
        activity.onTriggerDateClicked();
    }
}
