/*
 * Edits one StructureInstalment passed in the intent, or a new one when none is sent, and returns
 * it together with the list position it came with. The due day is chosen in a date picker and
 * stored as whole days after today. done checks the amount before returning RESULT_OK; leaving by
 * back returns no result.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.ui.base.BaseActivity;

import app.deeplink2.DateUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * One instalment of a fee structure: its amount, and the date it would fall due for a student
 * joining today, kept as a number of days after joining.
 */
public class EditInstallmentActivity extends BaseActivity {

    /**
     * Both keys are shared with StructureInstallmentsActivity, which sends them and reads them
     * back from the result.
     */
    public static final String PARAM_INSTALMENT = "param_instalment";
    public static final String PARAM_LIST_POS = "param_list_pos";

    public EditText et_amount;
    public TextView tv_trigger_date;

    public StructureInstalment instalment;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_installment);
        unbinder = ButterKnife.bind(this);
        // A null instalment means a new one, so the amount field starts empty and the trigger
        // keeps the new object's default.
        instalment = getIntent().getParcelableExtra(PARAM_INSTALMENT);
        if (instalment == null) {
            instalment = new StructureInstalment();
        } else {
            et_amount.setText(String.valueOf(instalment.getAmount()));
        }
        showTrigger();
        findViewById(R.id.btn_done).setOnClickListener(v -> done());
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    private void showTrigger() {
        // The trigger both picks the plural form and fills the text.
        tv_trigger_date.setText(getResources().getQuantityString(R.plurals.days_after_joining, instalment.getTrigger(), instalment.getTrigger()));
    }

    public void onTriggerDateClicked() {
        Calendar today = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        // The picker opens at today plus the current trigger: trigger 30 opens the date 30 days
        // ahead.
        date.add(Calendar.DATE, instalment.getTrigger());
        new DatePickerDialog(this, (picker, year, month, day) -> {
            date.set(year, month, day);
            // The extra hour keeps a day shortened by a clock change from truncating to one day
            // fewer: 23h + 1h still gives 1 day. A date before today clamps to 0.
            instalment.setTrigger((int) Math.max(0, TimeUnit.MILLISECONDS.toDays(date.getTimeInMillis() - today.getTimeInMillis() + TimeUnit.HOURS.toMillis(1))));
            // The picked date is also kept as yyyy-MM-dd text, next to the day count.
            instalment.setTriggerValue(DateUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
            showTrigger();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE)).show();
    }

    private void done() {
        String amount = et_amount.getText().toString();
        boolean invalid;
        try {
            // Empty, non-numeric, zero and negative amounts are all refused: "abc" throws and is
            // caught, and "0" fails the > 0 test.
            invalid = TextUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0;
        } catch (NumberFormatException e) {
            invalid = true;
        }
        if (invalid) {
            showMessage(getString(R.string.enter_amount));
            return;
        }
        // This second parse cannot throw, because the same text passed validation above.
        instalment.setAmount(Double.parseDouble(amount));
        setResult(RESULT_OK, new Intent()
                .putExtra(PARAM_INSTALMENT, instalment)
                .putExtra(PARAM_LIST_POS, getIntent().getIntExtra(PARAM_LIST_POS, -1)));
        finish();
    }
}
