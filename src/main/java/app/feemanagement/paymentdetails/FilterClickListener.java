/*
 * Passes a click to StudentPaymentDetailsActivity.onFilterClicked, with ButterKnife's
 * DebouncingOnClickListener dropping a quick repeat click before it arrives.
 */
package app.feemanagement.paymentdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity_ViewBinding;

public class FilterClickListener extends DebouncingOnClickListener {

    public final StudentPaymentDetailsActivity_ViewBinding binding;
    public final StudentPaymentDetailsActivity activity;

    public FilterClickListener(StudentPaymentDetailsActivity_ViewBinding binding, StudentPaymentDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The view argument is ignored, because the activity to notify is fixed in the constructor.
     */
    @Override
    public void doClick(View view) {
        activity.onFilterClicked();
    }
}
