/*
 * Forwards taps on the payment-mode control of the record-payment screen to onShowSpinnerClicked.
 * The base class filters out rapid repeat clicks, so the spinner is not opened twice.
 */
package app.feemanagement.recordpayment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity_ViewBinding;

public class ShowSpinnerClickListener extends DebouncingOnClickListener  {

    public final RecordPaymentActivity_ViewBinding binding;
    public final RecordPaymentActivity activity;

    public ShowSpinnerClickListener(RecordPaymentActivity_ViewBinding binding, RecordPaymentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onShowSpinnerClicked();
    }

}
