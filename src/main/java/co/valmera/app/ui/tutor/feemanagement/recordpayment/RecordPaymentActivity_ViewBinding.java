/*
 * Binds the record-payment screen's text views, spinner, remarks box and check boxes into
 * RecordPaymentActivity. It attaches click listeners to the payment-mode label, the receipt date
 * and the done button; unbind clears the fields and removes those three listeners. Each lookup is
 * required, so a layout missing one of these ids, or holding it with another type, makes the
 * constructor throw.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.nedstark.icsa.R;

import app.feemanagement.recordpayment.DoneClickListener;
import app.feemanagement.recordpayment.ReceiptDateClickListener;
import app.feemanagement.recordpayment.ShowSpinnerClickListener;

/**
 * Connects the record-payment screen's views to the activity and routes its taps.
 */
public class RecordPaymentActivity_ViewBinding implements Unbinder {
    public RecordPaymentActivity target;
    public View modeView;
    public View dateView;
    public View doneView;

    public RecordPaymentActivity_ViewBinding(RecordPaymentActivity target, View source) {
        this.target = target;
        target.tv_payment_details = Utils.findRequiredViewAsType(source, R.id.tv_payment_details, "field 'tv_payment_details'", TextView.class);
        target.sp_payment_mode = Utils.findRequiredViewAsType(source, R.id.sp_payment_mode, "field 'sp_payment_mode'", Spinner.class);
        target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
        target.cb_send_sms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cb_send_sms'", CheckBox.class);
        target.cb_send_invoice = Utils.findRequiredViewAsType(source, R.id.cb_send_invoice, "field 'cb_send_invoice'", CheckBox.class);
        // The mode label and the receipt date are both fields and tap targets, so each view is
        // cast into its field, kept for unbind and given a listener holding this binding and the
        // target.
        View view = Utils.findRequiredView(source, R.id.tv_select_payment_mode, "field 'tv_select_payment_mode' and method 'onShowSpinnerClicked'");
        target.tv_select_payment_mode = Utils.castView(view, R.id.tv_select_payment_mode, "field 'tv_select_payment_mode'", TextView.class);
        modeView = view;
        view.setOnClickListener(new ShowSpinnerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_receipt_date, "field 'tv_receipt_date' and method 'onReceiptDateChangeClicked'");
        target.tv_receipt_date = Utils.castView(view, R.id.tv_receipt_date, "field 'tv_receipt_date'", TextView.class);
        dateView = view;
        view.setOnClickListener(new ReceiptDateClickListener(this, target));
        // The done button has no field on the activity; doneView is its only reference, kept so
        // that unbind can remove the listener.
        doneView = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClicked'");
        doneView.setOnClickListener(new DoneClickListener(this, target));
    }

    @Override
    public void unbind() {
        RecordPaymentActivity target = this.target;
        // Clearing target first makes any second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_payment_details = null;
        target.sp_payment_mode = null;
        target.et_remarks = null;
        target.cb_send_sms = null;
        target.cb_send_invoice = null;
        target.tv_select_payment_mode = null;
        target.tv_receipt_date = null;
        // All three click views were set in the constructor, so none is null here on the first
        // unbind.
        for (View view : new View[]{modeView, dateView, doneView}) {
            view.setOnClickListener(null);
        }
        modeView = dateView = doneView = null;
    }
}
