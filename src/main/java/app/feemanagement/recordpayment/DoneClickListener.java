/*
 * Forwards taps on the record-payment screen's done control to the activity's onDoneClicked. The
 * debouncing base class decides which clicks reach doClick, so a burst of rapid taps does not
 * start the done action more than once.
 */
package app.feemanagement.recordpayment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity_ViewBinding;

public class DoneClickListener extends DebouncingOnClickListener {

    public final RecordPaymentActivity_ViewBinding binding;
    public final RecordPaymentActivity activity;

    public DoneClickListener(RecordPaymentActivity_ViewBinding binding, RecordPaymentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Calls the activity directly; the binding passed to the constructor is not needed for
        // this call.
        this.activity.onDoneClicked();
    }
}
