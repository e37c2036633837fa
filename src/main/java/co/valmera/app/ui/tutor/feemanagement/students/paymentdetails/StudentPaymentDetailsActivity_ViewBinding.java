/*
 * Finds the student name, summary, list and filter views on the payments screen and assigns them
 * to the activity's fields. Filter taps are routed through a FilterClickListener that is given
 * both this binding and the activity.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feemanagement.paymentdetails.FilterClickListener;

/**
 * Connects a student's payments screen to the activity and routes its filter taps.
 */
public class StudentPaymentDetailsActivity_ViewBinding implements Unbinder {
    public StudentPaymentDetailsActivity target;
    public View filterView;

    public StudentPaymentDetailsActivity_ViewBinding(StudentPaymentDetailsActivity target, View source) {
        this.target = target;
        target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
        target.tv_student_summary = Utils.findRequiredViewAsType(source, R.id.tv_student_summary, "field 'tv_student_summary'", TextView.class);
        target.rv_transactions = Utils.findRequiredViewAsType(source, R.id.rv_transactions, "field 'rv_transactions'", RecyclerView.class);
        // Also kept as a View in filterView so unbind can still clear its click listener after the
        // activity's field is nulled.
        View view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onFilterClicked'");
        target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        filterView = view;
        view.setOnClickListener(new FilterClickListener(this, target));
    }

    @Override
    public void unbind() {
        StudentPaymentDetailsActivity target = this.target;
        // A second unbind throws here, because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_student_name = null;
        target.tv_student_summary = null;
        target.rv_transactions = null;
        target.tv_filter = null;
        // This removes the listener that was constructed with this binding and the activity.
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
