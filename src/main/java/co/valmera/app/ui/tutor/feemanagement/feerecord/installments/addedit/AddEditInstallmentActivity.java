/*
 * Edits one FeeRecordInstalment taken from the intent, or a new one when none is given, and sends
 * it back as the result with the list position it came with. The tax rate and tax type arrive as
 * extras and drive updateAmounts, which onCreate and the amount watcher call to show the tax and
 * the total. The due date is kept in a Calendar and changed by a date picker. It is stored on the
 * instalment as yyyy-MM-dd only when done is tapped.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.ui.base.BaseActivity;

import app.deeplink2.AppConstants;
import app.deeplink2.DateUtils;
import app.feerecord.installments.addedit.listeners.InstallmentAmountWatcher;
import app.feerecord.installments.addedit.listeners.InstallmentSpinnerListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Calendar;
import java.util.Locale;

/**
 * One instalment of a fee record, new or edited: its amount with the tax and the total, its due
 * date and remarks. It goes back to the instalments screen (request code 3632).
 */
public class AddEditInstallmentActivity extends BaseActivity {

    public EditText et_amount;
    public TextView tv_tax_amount;
    public TextView tv_total_amount;
    public TextView tv_due_date;
    public EditText et_remarks;
    public Spinner sp_active;

    public FeeRecordInstalment instalment;
    /**
     * Starts at the current time for a new instalment; an edited one replaces it with its parsed
     * due date.
     */
    public Calendar dueDate = Calendar.getInstance();
    private double taxAmount;
    private AppConstants.TaxType taxType;
    private Unbinder unbinder;

    /**
     * The tax on amount and what the student pays: with tax added to the fee, amount plus the
     * tax; with tax included, the tax part of amount and amount itself.
     */
    public static void updateAmounts(AddEditInstallmentActivity activity, double amount) {
        // Example with a rate of 18: excluding tax, 1000 gives tax 180 and total 1180; including
        // tax, 1180 gives tax 1180 × 18 / 118 = 180 and total 1180. Any other tax type, or null,
        // shows tax 0 and the amount as the total.
        double tax = 0;
        double total = amount;
        if (activity.taxType == AppConstants.TaxType.FEES_EXCLUDING_TAX) {
            tax = amount * activity.taxAmount / 100d;
            total = amount + tax;
        } else if (activity.taxType == AppConstants.TaxType.FEES_INCLUDING_TAX) {
            tax = amount * activity.taxAmount / (100d + activity.taxAmount);
        }
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
        activity.tv_tax_amount.setText(String.format(Locale.ENGLISH, "%.2f", tax));
        activity.tv_total_amount.setText(String.format(Locale.ENGLISH, "%.2f", total));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_installment);
        unbinder = ButterKnife.bind(this);
        taxAmount = getIntent().getDoubleExtra("param_tax_amount", 0);
        // A missing type gives null, which matches neither branch in updateAmounts; a missing rate
        // gives 0.
        taxType = (AppConstants.TaxType) getIntent().getSerializableExtra("param_tax_type");
        instalment = getIntent().getParcelableExtra("param_instalment");
        if (instalment == null) {
            instalment = new FeeRecordInstalment();
        } else {
            et_amount.setText(String.format(Locale.ENGLISH, "%.2f", instalment.getDiscountedAmount()));
            et_remarks.setText(instalment.getRemarks());
            dueDate = DateUtils.parseToCalendar(instalment.getDueDate(), "yyyy-MM-dd");
        }
        showDueDate();
        // The watcher is added after the amount is prefilled, so that setText does not reach it;
        // the next line shows the starting amounts directly instead.
        et_amount.addTextChangedListener(new InstallmentAmountWatcher(this));
        updateAmounts(this, instalment.getDiscountedAmount());
        sp_active.setAdapter(ArrayAdapter.createFromResource(this, R.array.instalment_states, android.R.layout.simple_spinner_dropdown_item));
        // Position 0 stands for active (YES) and any other position for not active; onDoneClicked
        // maps back the same way.
        sp_active.setSelection(instalment.getIsActive() == AppConstants.YesNo.YES.getValue() ? 0 : 1);
        sp_active.setOnItemSelectedListener(new InstallmentSpinnerListener(this));
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    private void showDueDate() {
        tv_due_date.setText(DateUtils.formatDate(dueDate.getTime(), "dd MMM yyyy"));
    }

    public void onSelectDateTimeClicked() {
        // DatePickerDialog and Calendar both count months from 0, so the values pass through
        // unchanged; set keeps the time of day.
        new DatePickerDialog(this, (picker, year, month, day) -> {
            dueDate.set(year, month, day);
            showDueDate();
        }, dueDate.get(Calendar.YEAR), dueDate.get(Calendar.MONTH), dueDate.get(Calendar.DATE)).show();
    }

    /**
     * An instalment needs an amount; it goes back with its place in the list.
     */
    public void onDoneClicked() {
        String amount = et_amount.getText().toString();
        double value;
        try {
            // Empty or unparseable text becomes 0 and is rejected along with negative values: abc
            // gives 0 and shows the enter_amount message.
            value = TextUtils.isEmpty(amount) ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            showMessage(getString(R.string.enter_amount));
            return;
        }
        instalment.setDiscountedAmount(value);
        instalment.setDueDate(DateUtils.formatDate(dueDate.getTime(), "yyyy-MM-dd"));
        instalment.setRemarks(et_remarks.getText().toString());
        instalment.setIsActive(sp_active.getSelectedItemPosition() == 0 ? AppConstants.YesNo.YES.getValue() : AppConstants.YesNo.NO.getValue());
        // The list position is copied from the launching intent, -1 by default, so the instalments
        // screen knows whether to append or replace.
        setResult(RESULT_OK, new Intent()
                .putExtra("param_instalment", instalment)
                .putExtra("param_list_pos", getIntent().getIntExtra("param_list_pos", -1)));
        finish();
    }
}
