/*
 * Looks up the amount field and the due-date view, stores them on the activity and sets the
 * due-date view's click listener. unbind clears both fields and the listener, and throws if it is
 * called a second time.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feestructure.installments.TriggerDateClickListener;

/**
 * Connects a structure instalment's views to the activity and routes its date taps.
 */
public class EditInstallmentActivity_ViewBinding implements Unbinder {
    public EditInstallmentActivity target;
    public View triggerView;

    public EditInstallmentActivity_ViewBinding(EditInstallmentActivity target, View source) {
        this.target = target;
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        // The due-date view both shows the day count and takes the tap. triggerView keeps it so
        // the listener can be removed in unbind.
        View view = Utils.findRequiredView(source, R.id.tv_trigger_date, "field 'tv_trigger_date' and method 'onTriggerDateClicked'");
        target.tv_trigger_date = Utils.castView(view, R.id.tv_trigger_date, "field 'tv_trigger_date'", TextView.class);
        triggerView = view;
        view.setOnClickListener(new TriggerDateClickListener(this, target));
    }

    @Override
    public void unbind() {
        EditInstallmentActivity target = this.target;
        // After the first unbind target is null, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.et_amount = null;
        target.tv_trigger_date = null;
        triggerView.setOnClickListener(null);
        triggerView = null;
    }
}
