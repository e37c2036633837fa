/*
 * Handles a spinner selection on the record-payment screen. The chosen position becomes a payment
 * mode, that mode is stored on the activity's presenter, and the mode's name is shown in the
 * activity's label.
 */
package app.feemanagement.recordpayment;

import android.view.View;
import android.widget.AdapterView;

import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;

import app.deeplink2.AppConstants;

import java.util.ArrayList;

public class PaymentModeSelectListener implements AdapterView.OnItemSelectedListener {

    public final RecordPaymentActivity activity;
    /**
     * Mode names in spinner order; the position given to onItemSelected indexes straight into this
     * list.
     */
    public final ArrayList paymentModes;

    public PaymentModeSelectListener(RecordPaymentActivity activity, ArrayList paymentModes) {
        this.activity = activity;
        this.paymentModes = paymentModes;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        RecordPaymentActivity.onPaymentModeSelected(this.activity);
        // The name at the position is turned back into a PaymentMode, so this list and the spinner
        // entries must stay in the same order.
        this.activity.presenter.setPaymentMode(AppConstants.PaymentMode.valueOfName((String) paymentModes.get(position)));
        // Reads the mode back from the presenter, so the label shows the name that valueOfName
        // resolved.
        this.activity.tv_select_payment_mode.setText(this.activity.presenter.getPaymentMode().getName());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
