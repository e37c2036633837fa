/*
 * Shows a fee record's instalments and lets them be added, edited and saved, or the record
 * deleted. The record comes in the intent. One with id 0 is shown at once and created later; any
 * other is fetched first through the presenter, which answers through the FeeRecordView methods.
 * The instalments live in a list held by the presenter and shared with the adapter. Edits from
 * AddEditInstallmentActivity come back through onActivityResult and change that list in place, and
 * onSaveClicked writes it back into the record before create or update.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit.AddEditInstallmentActivity;

import app.deeplink2.AppConstants;
import app.feerecord.installments.FeeRecordDeleteConfirmListener;
import app.feerecord.installments.FeeRecordPresenter;
import app.feerecord.installments.FeeRecordView;
import app.feerecord.installments.InstalmentActionListener;
import app.payment.dialog.ConfirmDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

/**
 * The instalments of a fee record: a new record's (made from its structure) before it is created,
 * or a saved one's, to change, delete, or download the receipts of.
 */
public class PaymentsInstallmentsActivity extends BaseActivity implements FeeRecordView {

    /**
     * Intent key for the FeeRecord parcel. onCreate needs it present, since it calls
     * record.getId() on whatever it reads.
     */
    public static final String PARAM_FEE_RECORD = "param_fee_record";

    public FeeRecordPresenter<FeeRecordView> presenter;
    public TextView tv_record_name;
    public TextView tv_record_amounts;
    public RecyclerView rv_instalments;
    public TextView tv_add_instalment;
    public TextView tv_delete_record;
    public Button btn_save;

    private PaymentsInstallmentsAdapter adapter;
    private Unbinder unbinder;

    /**
     * Static accessors that let code outside this class show a message and reach the adapter.
     */
    public static void showMessage(PaymentsInstallmentsActivity activity, String message) {
        activity.showMessage(message);
    }

    public static PaymentsInstallmentsAdapter getAdapter(PaymentsInstallmentsActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_installments);
        unbinder = ButterKnife.bind(this);
        // This injection fills the presenter field, so it must come before attachView and every
        // other presenter call.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The role id is read under PaymentsActivity's key, -1 when absent, and is passed to every
        // fetch, create and update.
        presenter.setRole(getIntent().getIntExtra(PaymentsActivity.CARETAKER_TUTOR_ID, -1));
        FeeRecord record = getIntent().getParcelableExtra(PARAM_FEE_RECORD);
        presenter.setFeeRecord(record);
        rv_instalments.setLayoutManager(new LinearLayoutManager(this));
        tv_delete_record.setOnClickListener(v -> {
            ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.delete),
                    getString(R.string.delete_record), getString(R.string.delete_record_message));
            dialog.setListener(new FeeRecordDeleteConfirmListener(this, dialog));
            dialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
        });
        // An id of 0 marks a record not yet created: there is nothing to delete and nothing to
        // fetch, so its own instalments are shown straight away.
        if (record.getId() == 0) {
            tv_delete_record.setVisibility(android.view.View.GONE);
            showFeeRecord();
        } else {
            presenter.fetchFeeRecord(presenter.getRole());
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showFeeRecord() {
        FeeRecord record = presenter.getFeeRecord();
        // ArrayList's copy constructor makes a new list, so adding or replacing entries leaves the
        // record's own list alone until onSaveClicked sets it back; the instalment objects
        // themselves are shared.
        presenter.setInstalments(new ArrayList<>(record.getInstalments()));
        // The adapter is made only here, so refreshInstalments and onActivityResult need
        // showFeeRecord to have run first.
        adapter = new PaymentsInstallmentsAdapter(presenter.getInstalments(), new InstalmentActionListener(this));
        rv_instalments.setAdapter(adapter);
        // Without a student name the record's name is shown alone; otherwise both go into the
        // record_of_student string.
        tv_record_name.setText(record.getStudentName() == null ? record.getName()
                : getString(R.string.record_of_student, record.getName(), record.getStudentName()));
        showAmounts();
    }

    public void showAmounts() {
        tv_record_amounts.setText(getString(R.string.record_amounts, presenter.getFeeRecord().getDiscountedAmount(),
                presenter.getPaidAmountWithTax(), presenter.getUnpaidAmount()));
    }

    @Override
    public void refreshInstalments() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFetchError() {
        // A failed fetch disables save, and nothing in this class enables it again.
        btn_save.setEnabled(false);
    }

    @Override
    public void onRecordDeleted() {
        tv_delete_record.setEnabled(false);
    }

    @Override
    public void onRecordChanged() {
        setResult(RESULT_OK);
        finish();
    }

    public void onAddInstalmentClicked() {
        // A list position of -1 is handed on and returned unchanged, and onActivityResult reads it
        // as a new instalment to append. The request code 3632 must match the one checked there.
        startActivityForResult(new Intent(this, AddEditInstallmentActivity.class)
                .putExtra("param_tax_amount", presenter.getTaxAmount())
                .putExtra("param_tax_type", AppConstants.TaxType.valueOfTax(presenter.getFeeRecord().getTaxType()))
                .putExtra("param_fee_record_doj", presenter.getFeeRecord().getDateOfJoining())
                .putExtra("param_list_pos", -1), 3632);
    }

    /**
     * The record, with the instalments as listed (its amount their sum), is created or saved.
     */
    public void onSaveClicked() {
        // The record's discounted amount is recomputed as the sum of its instalments: 1000 and 500
        // give 1500, and an empty list gives 0.
        double amount = 0;
        for (FeeRecordInstalment instalment : presenter.getInstalments()) {
            amount += instalment.getDiscountedAmount();
        }
        presenter.getFeeRecord().setInstalments(presenter.getInstalments());
        presenter.getFeeRecord().setDiscountedAmount(amount);
        // As in onCreate, id 0 means the record has yet to be created.
        if (presenter.getFeeRecord().getId() == 0) {
            presenter.createFeeRecord(presenter.getRole());
        } else {
            presenter.updateFeeRecord(presenter.getRole());
        }
    }

    /**
     * An instalment added or edited: it takes its place in the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the list as it is.
        if (requestCode != 3632 || resultCode != RESULT_OK) {
            return;
        }
        FeeRecordInstalment instalment = data.getParcelableExtra("param_instalment");
        int position = data.getIntExtra("param_list_pos", -1);
        // Position -1 appends; any other position replaces the instalment at that index. The
        // adapter holds this same list, so a notify is all it needs.
        if (position == -1) {
            presenter.getInstalments().add(instalment);
        } else {
            presenter.getInstalments().set(position, instalment);
        }
        presenter.setInstalmentsEdited(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 3, once write-storage permission is held, the user is only told to
        // download again; nothing here restarts the download.
        if (requestCode == 3 && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showMessage(getString(R.string.download_again));
        }
    }
}
