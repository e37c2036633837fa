/*
 * Binds one instalment row, putting its record name, amount, status and instalments link into the
 * holder's fields. Two listeners, each given this binding and the holder, are attached: one to the
 * whole row view and one to the instalments link. unbind nulls the fields, removes both listeners
 * and can run only once.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feemanagement.paymentdetails.InstalmentClickListener;
import app.feemanagement.paymentdetails.OptionsInstalmentClickListener;

/**
 * Connects a row of a student's instalments to its holder: the row opens the instalment, its
 * "instalments" link the whole record.
 */
public class StudentPaymentDetailsAdapter$StudentPaymentDetailsViewHolder_ViewBinding implements Unbinder {
    public StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder target;
    public View rootView;
    public View optionsView;

    public StudentPaymentDetailsAdapter$StudentPaymentDetailsViewHolder_ViewBinding(StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder target, View source) {
        this.target = target;
        target.tv_record_name = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tv_record_name'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        // The row itself is a click target, so source is kept as rootView to detach its listener
        // later. Taps on the instalments link go to that link's own listener.
        rootView = source;
        source.setOnClickListener(new InstalmentClickListener(this, target));
        View view = Utils.findRequiredView(source, R.id.tv_instalments, "field 'tv_instalments' and method 'onOptionsInstalmentClicked'");
        target.tv_instalments = Utils.castView(view, R.id.tv_instalments, "field 'tv_instalments'", TextView.class);
        optionsView = view;
        view.setOnClickListener(new OptionsInstalmentClickListener(this, target));
    }

    @Override
    public void unbind() {
        StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder target = this.target;
        // Throws on a second call, since target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_record_name = null;
        target.tv_amount = null;
        target.tv_status = null;
        target.tv_instalments = null;
        rootView.setOnClickListener(null);
        optionsView.setOnClickListener(null);
        // Both view references are cleared together, once their listeners are gone.
        rootView = optionsView = null;
    }
}
