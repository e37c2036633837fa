/*
 * Gathers a new fee record before the instalments screen. The presenter holds the tutor id, the
 * joining date (today until changed), the chosen students and the fee structures it fetches. The
 * activity keeps the GST type and the batch filter string returned by the student list.
 * onNextClicked checks that a structure and at least one student are chosen, then builds the
 * FeeRecord and opens the instalments screen. A RESULT_OK from that screen closes this one with
 * RESULT_OK as well.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;

import app.deeplink2.DateUtils;
import app.feerecord.FeeRecordDateSetListener;
import app.feerecord.FeeRecordItemSelectedListener;
import app.feerecord.FeeRecordPresenter;
import app.feerecord.FeeRecordView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A tutor starts a fee record: the fee structure, the students' joining date, the GST type, who
 * pays the gateway's handling fee, and the students; the next screen sets the instalments.
 */
public class FeeRecordActivity extends BaseActivity implements FeeRecordView {

    /**
     * Request codes that tell the student list's result apart from the instalments screen's in
     * onActivityResult.
     */
    private static final int REQUEST_STUDENTS = 1;
    private static final int REQUEST_INSTALMENTS = 2;

    public FeeRecordPresenter<FeeRecordView> presenter;
    public TextView tv_fee_structure;
    public TextView tv_date;
    public TextView tv_gst_type;
    public TextView tv_students;
    public Spinner sp_handling_fee;
    public Button btn_next;

    /**
     * Stays -1 until a GST type is picked, and goes into the record as it is.
     */
    public int gstType = -1;
    /**
     * Opaque string passed between the student list and this screen and kept on the record
     * unchanged.
     */
    public String batchFilterIds;
    private Unbinder unbinder;

    public static void showSelectedDate(FeeRecordActivity activity) {
        activity.tv_date.setText(DateUtils.formatDate(activity.presenter.getSelectedDate().getTime(), "dd MMM yyyy"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_record);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Falls back to -1, the same value PaymentsActivity uses for the user's own fees.
        presenter.setTutorId(getIntent().getIntExtra(PaymentsActivity.CARETAKER_TUTOR_ID, -1));
        presenter.setSelectedDate(Calendar.getInstance());
        // Starting with an empty list lets onNextClicked call isEmpty before any student is chosen
        // without a null check.
        presenter.setSelectedStudents(new ArrayList<>());
        showSelectedDate(this);
        // The payer type sent is the spinner position plus 1, so the first entry of
        // handling_fee_payers becomes 1.
        sp_handling_fee.setAdapter(ArrayAdapter.createFromResource(this, R.array.handling_fee_payers, android.R.layout.simple_spinner_dropdown_item));
        sp_handling_fee.setOnItemSelectedListener(new FeeRecordItemSelectedListener(this));
        presenter.fetchFeeStructures(presenter.getTutorId());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showFeeStructures() {
        // Only an empty list is reported; the structures themselves are shown later, when the
        // field is tapped.
        if (presenter.getFeeStructures().isEmpty()) {
            showMessage(getString(R.string.no_fee_structures));
        }
    }

    public void onSelectFeeStructureClicked() {
        // Stays null until the fetch returns, and a tap before then is ignored.
        if (presenter.getFeeStructures() == null) {
            return;
        }
        ArrayList<FeeStructure> structures = presenter.getFeeStructures();
        new AlertDialog.Builder(this)
                .setTitle(R.string.fee_structure)
                .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, structures), (dialog, which) -> {
                    presenter.setSelectedFeeStructure(structures.get(which));
                    tv_fee_structure.setText(getString(R.string.structure_with_amount, structures.get(which).getName(), structures.get(which).getAmount()));
                })
                .show();
    }

    public void onSelectDateClicked() {
        Calendar date = presenter.getSelectedDate();
        FeeRecordDateSetListener listener = new FeeRecordDateSetListener(this);
        // The picker opens on the current selection; Calendar's zero-based month matches
        // DatePickerDialog's month.
        new DatePickerDialog(this, (picker, year, month, day) -> listener.onDatePicked(year, month, day),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE)).show();
    }

    public void onSelectGstTypeClicked() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.gst_type)
                .setItems(R.array.gst_types, (dialog, which) -> {
                    // Types are 1-based: the first entry of gst_types is sent as 1.
                    gstType = which + 1;
                    tv_gst_type.setText(getResources().getStringArray(R.array.gst_types)[which]);
                })
                .show();
    }

    public void onSelectStudentClicked() {
        // The current students and filter go along so the list opens with them already chosen.
        startActivityForResult(new Intent(this, StudentListActivity.class)
                .putParcelableArrayListExtra(StudentListActivity.PARAM_STUDENTS, presenter.getSelectedStudents())
                .putExtra(StudentListActivity.PARAM_FILTER_IDS, batchFilterIds), REQUEST_STUDENTS);
    }

    /**
     * The record, with the structure's instalments falling due their number of days after the
     * joining date, goes to the instalments screen, which creates it.
     */
    public void onNextClicked() {
        FeeStructure structure = presenter.getSelectedFeeStructure();
        if (structure == null) {
            showMessage(getString(R.string.select_fee_structure));
            return;
        }
        if (presenter.getSelectedStudents().isEmpty()) {
            showMessage(getString(R.string.select_students));
            return;
        }
        FeeRecord record = new FeeRecord();
        record.setName(structure.getName());
        record.setStructureId(structure.getId());
        record.setDiscountedAmount(structure.getAmount());
        record.setTaxType(structure.getTaxType());
        record.setTaxAmount(structure.getTaxAmount());
        record.setGstType(gstType);
        record.setHandlingFeePayerType(sp_handling_fee.getSelectedItemPosition() + 1);
        record.setDateOfJoining(DateUtils.formatDate(presenter.getSelectedDate().getTime(), "yyyy-MM-dd"));
        for (StructureInstalment structureInstalment : structure.getInstalments()) {
            // Cloning keeps the selected date from moving as each trigger is added.
            Calendar dueDate = (Calendar) presenter.getSelectedDate().clone();
            // Each instalment falls due its trigger in days after joining, rolling into the next
            // month or year as needed; a trigger of 0 makes it due on the joining date.
            dueDate.add(Calendar.DATE, structureInstalment.getTrigger());
            FeeRecordInstalment instalment = new FeeRecordInstalment();
            instalment.setDiscountedAmount(structureInstalment.getAmount());
            instalment.setDueDate(DateUtils.formatDate(dueDate.getTime(), "yyyy-MM-dd"));
            record.getInstalments().add(instalment);
        }
        // The students and the filter string ride along on the record so the next screen can use
        // them.
        record.setLocalSelectedStudents(presenter.getSelectedStudents());
        record.setLocalFilterString(batchFilterIds);
        startActivityForResult(new Intent(this, PaymentsInstallmentsActivity.class)
                .putExtra(PaymentsInstallmentsActivity.PARAM_FEE_RECORD, record)
                .putExtra(PaymentsActivity.CARETAKER_TUTOR_ID, presenter.getTutorId()), REQUEST_INSTALMENTS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from either screen leaves everything as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_STUDENTS) {
            ArrayList<StudentBaseModel> students = data.getParcelableArrayListExtra(StudentListActivity.PARAM_STUDENTS);
            presenter.setSelectedStudents(students);
            batchFilterIds = data.getStringExtra(StudentListActivity.PARAM_FILTER_IDS);
            // The count label uses the plural form for the number of students returned, with that
            // number as its argument.
            tv_students.setText(getResources().getQuantityString(R.plurals.students_count, students.size(), students.size()));
        } else if (requestCode == REQUEST_INSTALMENTS) {
            // Once the instalments screen succeeds, this screen closes and passes RESULT_OK back
            // to whatever started it.
            setResult(RESULT_OK);
            finish();
        }
    }
}
