/*
 * Passes a click to the StudentPaymentDetailsViewHolder's onInstalmentClicked, with ButterKnife's
 * DebouncingOnClickListener dropping a quick repeat click so the holder's handler runs once.
 */
package app.feemanagement.paymentdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsAdapter;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsAdapter$StudentPaymentDetailsViewHolder_ViewBinding;

public class InstalmentClickListener extends DebouncingOnClickListener {

    public final StudentPaymentDetailsAdapter$StudentPaymentDetailsViewHolder_ViewBinding binding;
    public final StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder holder;

    public InstalmentClickListener(StudentPaymentDetailsAdapter$StudentPaymentDetailsViewHolder_ViewBinding binding, StudentPaymentDetailsAdapter.StudentPaymentDetailsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * Runs only after the base class's debounce check passes, and ignores the clicked view: the
     * target is always the holder given to the constructor.
     */
    @Override
    public void doClick(View view) {
        holder.onInstalmentClicked();

    }
}
