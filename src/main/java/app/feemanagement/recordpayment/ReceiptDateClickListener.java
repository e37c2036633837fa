/*
 * Forwards taps on the receipt-date control of the record-payment screen to the activity's
 * onReceiptDateChangeClicked. The base class filters out rapid repeat clicks before doClick runs,
 * so the date change is not opened twice.
 */
package app.feemanagement.recordpayment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity_ViewBinding;

public class ReceiptDateClickListener extends DebouncingOnClickListener {

    public final RecordPaymentActivity_ViewBinding binding;
    public final RecordPaymentActivity activity;

    public ReceiptDateClickListener(RecordPaymentActivity_ViewBinding binding, RecordPaymentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onReceiptDateChangeClicked();
    }
}
