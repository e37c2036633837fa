/*
 * Lets a tutor record one instalment as paid. onCreate reads the FeeTransaction from the intent,
 * hands it and a receipt date of today to the presenter, and shows the student, amount and due
 * date. The tutor picks a payment mode from the spinner, may change the receipt date, writes
 * remarks and ticks SMS and invoice. onDoneClicked copies these into the presenter's transaction
 * and asks it to record the payment. When the presenter reports success through showPaymentResult,
 * the screen shows a toast, returns RESULT_OK and closes.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;

import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.feemanagement.recordpayment.PaymentModeSelectListener;
import app.feemanagement.recordpayment.RecordPaymentMvpView;
import app.feemanagement.recordpayment.RecordPaymentMvpPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A tutor records an instalment paid outside the app: how it was paid, the receipt's date,
 * remarks, and whether the student gets an SMS and an invoice.
 */
public class RecordPaymentActivity extends BaseActivity implements RecordPaymentMvpView {

    public static final String PARAM_FEE_TRANSACTION = "param_fee_transaction";

    public RecordPaymentMvpPresenter<RecordPaymentMvpView> presenter;
    public TextView tv_payment_details;
    public TextView tv_select_payment_mode;
    public Spinner sp_payment_mode;
    public TextView tv_receipt_date;
    public EditText et_remarks;
    public CheckBox cb_send_sms;
    public CheckBox cb_send_invoice;

    /**
     * Stays false until onPaymentModeSelected runs, and onDoneClicked refuses to record until
     * then.
     */
    public boolean paymentModeChosen;
    private Unbinder unbinder;

    public static void onPaymentModeSelected(RecordPaymentActivity activity) {
        activity.paymentModeChosen = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_payment);
        // Views are bound right after setContentView, before any of them is used below.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The intent must carry this extra; if it is absent, the transaction is null and reading
        // the student name below throws.
        FeeTransaction transaction = getIntent().getParcelableExtra(PARAM_FEE_TRANSACTION);
        presenter.setFeeTransaction(transaction);
        presenter.setReceiptDate(Calendar.getInstance());
        tv_payment_details.setText(getString(R.string.payment_details, transaction.getStudentName(), transaction.getAmount(),
                DateUtils.formatDate(transaction.getDueDate(), "yyyy-MM-dd", "dd MMM yyyy")));
        showReceiptDate();
        ArrayList<String> paymentModes = new ArrayList<>();
        // Spinner entries follow the order of PaymentMode.values(), and the select listener
        // receives the same list.
        for (AppConstants.PaymentMode mode : AppConstants.PaymentMode.values()) {
            paymentModes.add(mode.getName());
        }
        sp_payment_mode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, paymentModes));
        sp_payment_mode.setOnItemSelectedListener(new PaymentModeSelectListener(this, paymentModes));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    private void showReceiptDate() {
        tv_receipt_date.setText(DateUtils.formatDate(presenter.getReceiptDate().getTime(), "dd MMM yyyy"));
    }

    public void onShowSpinnerClicked() {
        sp_payment_mode.performClick();
    }

    public void onReceiptDateChangeClicked() {
        Calendar date = presenter.getReceiptDate();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // The picker's month is zero-based like Calendar.MONTH, so the values pass straight
            // through. The Calendar from getReceiptDate is changed in place and then redrawn.
            date.set(year, month, day);
            showReceiptDate();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE)).show();
    }

    /**
     * The payment is recorded once its mode is chosen.
     */
    public void onDoneClicked() {
        if (!paymentModeChosen) {
            showMessage(getString(R.string.select_payment_mode));
            return;
        }
        presenter.setRemarks(et_remarks.getText().toString());
        presenter.getFeeTransaction().setSendSMS(cb_send_sms.isChecked());
        presenter.getFeeTransaction().setSendInvoice(cb_send_invoice.isChecked());
        // The caretaker tutor id is -1 when the starting intent did not set it.
        presenter.recordPayment(getIntent().getIntExtra(PaymentsActivity.CARETAKER_TUTOR_ID, -1));
    }

    @Override
    public void showPaymentResult(boolean sendSMS, boolean sendInvoice) {
        // The message says the student was told when either SMS or invoice was chosen.
        showToast(getString(sendSMS || sendInvoice ? R.string.payment_recorded_student_told : R.string.payment_recorded));
        setResult(RESULT_OK);
        finish();
    }
}
