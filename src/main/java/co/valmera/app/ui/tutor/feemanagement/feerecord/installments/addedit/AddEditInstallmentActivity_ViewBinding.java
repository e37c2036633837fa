/*
 * Finds the instalment form's amount, tax, total, remarks and active views in the given root and
 * stores them on the activity. It also routes the due-date view to the date listener and binds the
 * done button to a listener only. Each lookup throws with its description when the id is missing
 * or the view has another type. unbind clears the fields and listeners once.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feerecord.installments.addedit.listeners.InstallmentDateClickListener;
import app.feerecord.installments.addedit.listeners.InstallmentDoneClickListener;

/**
 * Connects the instalment screen's views to the activity and routes its date and done taps.
 */
public class AddEditInstallmentActivity_ViewBinding implements Unbinder {
    public AddEditInstallmentActivity target;
    public View dateView;
    public View doneView;

    public AddEditInstallmentActivity_ViewBinding(AddEditInstallmentActivity target, View source) {
        this.target = target;
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.tv_tax_amount = Utils.findRequiredViewAsType(source, R.id.tv_tax_amount, "field 'tv_tax_amount'", TextView.class);
        target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
        target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
        target.sp_active = Utils.findRequiredViewAsType(source, R.id.sp_active, "field 'sp_active'", Spinner.class);
        View view = Utils.findRequiredView(source, R.id.tv_due_date, "field 'tv_due_date' and method 'onSelectDateTimeClicked'");
        target.tv_due_date = Utils.castView(view, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
        dateView = view;
        view.setOnClickListener(new InstallmentDateClickListener(this, target));
        // The done button is not stored on the activity, only its click is bound, so the view is
        // kept here for unbind.
        doneView = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'");
        doneView.setOnClickListener(new InstallmentDoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        AddEditInstallmentActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.et_amount = null;
        target.tv_tax_amount = null;
        target.tv_total_amount = null;
        target.et_remarks = null;
        target.sp_active = null;
        target.tv_due_date = null;
        // Listeners come off the views held here, since the activity's tv_due_date is already null
        // at this point.
        dateView.setOnClickListener(null);
        doneView.setOnClickListener(null);
        dateView = doneView = null;
    }
}
