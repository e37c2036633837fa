/*
 * Builds a new FeeStructure or edits one: a name, a tax type from a spinner, an auto-structure
 * switch and a list of instalment rows. Each row, and the add link, opens EditInstallmentActivity
 * for a result. The returned instalment replaces the one at its position, or is appended when the
 * position is -1, and then the rows are redrawn. save validates the input, sums the amounts and
 * hands the structure to the presenter; the presenter answers through onStructureAdded or
 * onStructureUpdated and can call showAutoStructureAlert.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;

import app.deeplink2.AppConstants;
import app.feestructure.installments.FeeStructurePresenter;
import app.feestructure.installments.FeeStructureView;

/**
 * A fee structure, new or edited: its name, tax type, instalments (amount, and days after joining
 * that each falls due), and whether the new students of its batches get it automatically.
 */
public class StructureInstallmentsActivity extends BaseActivity implements FeeStructureView {

    public static final String PARAM_FEE_STRUCTURE = "PARAM_FEE_STRUCTURE";
    /**
     * The single request code; any other code is ignored in onActivityResult.
     */
    private static final int REQUEST_INSTALMENT = 1;

    public FeeStructurePresenter<FeeStructureView> presenter;
    public EditText et_structure_name;
    public Spinner sp_tax_type;
    public SwitchCompat switch_auto_structure;
    public LinearLayout ll_instalments;

    /**
     * The structure being built. Instalment results change its list in place, and save fills in
     * its remaining fields.
     */
    public FeeStructure feeStructure;
    /**
     * The switch state when the screen opened, false for a new structure. save compares it with
     * the switch to tell the presenter whether auto changed.
     */
    private boolean wasAuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_structure_installments);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        et_structure_name = findViewById(R.id.et_structure_name);
        sp_tax_type = findViewById(R.id.sp_tax_type);
        switch_auto_structure = findViewById(R.id.switch_auto_structure);
        ll_instalments = findViewById(R.id.ll_instalments);
        // The stored tax type is the spinner position, so the order of the tax_types array has to
        // match the stored values.
        sp_tax_type.setAdapter(ArrayAdapter.createFromResource(this, R.array.tax_types, android.R.layout.simple_spinner_dropdown_item));
        feeStructure = getIntent().getParcelableExtra(PARAM_FEE_STRUCTURE);
        if (feeStructure == null) {
            feeStructure = new FeeStructure();
        } else {
            et_structure_name.setText(feeStructure.getName());
            // The stored tax type is used directly as the spinner index.
            sp_tax_type.setSelection(feeStructure.getTaxType());
            wasAuto = feeStructure.getAutoStructure() == AppConstants.YesNo.YES.getValue();
            switch_auto_structure.setChecked(wasAuto);
        }
        // -1 marks a new instalment, both for the editor and for the result.
        findViewById(R.id.tv_add_instalment).setOnClickListener(v -> editInstalment(-1));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        showInstalments();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void showInstalments() {
        // Rows are rebuilt from scratch each time, so after an add or a replace they always match
        // the list.
        ll_instalments.removeAllViews();
        for (int i = 0; i < feeStructure.getInstalments().size(); i++) {
            StructureInstalment instalment = feeStructure.getInstalments().get(i);
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_structure_instalment, ll_instalments, false);
            // The trigger picks the plural form and the arguments are amount then trigger, for
            // example 500 due 30 days after joining.
            row.setText(getResources().getQuantityString(R.plurals.structure_instalment, instalment.getTrigger(), instalment.getAmount(), instalment.getTrigger()));
            // The lambda needs an effectively final copy of i.
            int position = i;
            row.setOnClickListener(v -> editInstalment(position));
            ll_instalments.addView(row);
        }
    }

    private void editInstalment(int position) {
        startActivityForResult(new Intent(this, EditInstallmentActivity.class)
                .putExtra(EditInstallmentActivity.PARAM_INSTALMENT, position == -1 ? null : feeStructure.getInstalments().get(position))
                .putExtra(EditInstallmentActivity.PARAM_LIST_POS, position), REQUEST_INSTALMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or a result for another request, leaves the structure unchanged.
        if (requestCode != REQUEST_INSTALMENT || resultCode != RESULT_OK) {
            return;
        }
        StructureInstalment instalment = data.getParcelableExtra(EditInstallmentActivity.PARAM_INSTALMENT);
        int position = data.getIntExtra(EditInstallmentActivity.PARAM_LIST_POS, -1);
        // With three instalments, position 1 replaces the second one, and -1 appends a fourth.
        if (position == -1) {
            feeStructure.getInstalments().add(instalment);
        } else {
            feeStructure.getInstalments().set(position, instalment);
        }
        showInstalments();
    }

    /**
     * A structure needs a name and an instalment; its amount is the instalments' sum.
     */
    private void save() {
        // The name is trimmed, so one made only of spaces is refused.
        String name = et_structure_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.enter_structure_name));
            return;
        }
        if (feeStructure.getInstalments().isEmpty()) {
            showMessage(getString(R.string.add_an_instalment));
            return;
        }
        // The structure amount is always recomputed as the sum of its instalments, e.g. 1000 +
        // 1500 + 500 = 3000, overwriting any earlier amount.
        double amount = 0;
        for (StructureInstalment instalment : feeStructure.getInstalments()) {
            amount += instalment.getAmount();
        }
        feeStructure.setName(name);
        feeStructure.setAmount(amount);
        feeStructure.setTaxType(sp_tax_type.getSelectedItemPosition());
        feeStructure.setAutoStructure((switch_auto_structure.isChecked() ? AppConstants.YesNo.YES : AppConstants.YesNo.NO).getValue());
        int caretakerTutorId = getIntent().getIntExtra(PaymentsActivity.CARETAKER_TUTOR_ID, -1);
        // An id of 0 is taken to mean the structure has not been saved yet.
        if (feeStructure.getId() == 0) {
            presenter.sendStructure(feeStructure, caretakerTutorId);
        } else {
            // The third argument is true only when the switch differs from its state at opening.
            presenter.updateStructure(feeStructure, caretakerTutorId, switch_auto_structure.isChecked() != wasAuto);
        }
    }

    @Override
    public void onStructureAdded(FeeStructure feeStructure) {
        // Adding and updating finish the same way.
        onStructureUpdated(feeStructure);
    }

    /**
     * Saved: back to the structures, unless the auto-structure alert is to be read first.
     */
    @Override
    public void onStructureUpdated(FeeStructure feeStructure) {
        // The result is set before the screen may stay open, so the structures list refetches on
        // return in either case.
        setResult(RESULT_OK);
        // Only a structure returned with auto set to YES keeps the screen open; closing is then
        // left to the alert's OK button.
        if (feeStructure.getAutoStructure() != AppConstants.YesNo.YES.getValue()) {
            finish();
        }
    }

    @Override
    public void showAutoStructureAlert() {
        // The alert cannot be cancelled, so OK, which finishes, is its only way out.
        new AlertDialog.Builder(this)
                .setMessage(R.string.auto_structure_alert)
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .setCancelable(false)
                .show();
    }
}
