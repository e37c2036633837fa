/*
 * Shows one student's fee summary and instalment list; the injected presenter does the loading and
 * holds the data, and this activity is its view. onCreate binds views, injects, attaches itself,
 * and reads the student and caretaker tutor id from the intent before the first load. Fetch
 * results come back through showSummary and updateTransactions. The filter dialog narrows the
 * list, and a successful child screen reloads both parts and passes RESULT_OK up to the caller.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.studentpayments.StudentSummary;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;

import app.feemanagement.paymentdetails.PaymentDetailsAdapterListener;
import app.feemanagement.paymentdetails.PaymentDetailsPresenter;
import app.feemanagement.paymentdetails.StudentPaymentDetailsView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * One student's fees: what they owe and paid, and their instalments (all, or unpaid, upcoming or
 * paid ones). An unpaid one is reminded of or recorded as paid; a record's instalments open.
 */
public class StudentPaymentDetailsActivity extends BaseActivity implements StudentPaymentDetailsView {

    public static final String PARAM_STUDENT = "param_student";

    public PaymentDetailsPresenter<StudentPaymentDetailsView> presenter;
    public TextView tv_student_name;
    public TextView tv_student_summary;
    public TextView tv_filter;
    public RecyclerView rv_transactions;

    /**
     * Read once in onCreate and -1 when the launching intent has no caretaker id; it is passed to
     * every fetch, reminder and child screen.
     */
    public int caretakerTutorId;
    /**
     * Null means no filter, which stays the state until a filter entry other than the first is
     * picked.
     */
    public String transactionType;
    private StudentPaymentDetailsAdapter adapter;
    private Unbinder unbinder;

    public static Intent createIntent(Context context, StudentBaseModel student, int caretakerTutorId) {
        return new Intent(context, StudentPaymentDetailsActivity.class)
                .putExtra(PARAM_STUDENT, student)
                .putExtra(PaymentsActivity.CARETAKER_TUTOR_ID, caretakerTutorId);
    }

    /**
     * Wraps the transaction's student id and name in a StudentBaseModel and reuses the student
     * overload, so both routes put the same extras.
     */
    public static Intent createIntent(Context context, FeeTransaction transaction, int caretakerTutorId) {
        return createIntent(context, new StudentBaseModel(transaction.getStudentId(), transaction.getStudentName()), caretakerTutorId);
    }

    public static void openPaidTransaction(StudentPaymentDetailsActivity activity, FeeTransaction transaction) {
        activity.showMessage(activity.getString(R.string.paid_on, transaction.getPaidOn(), transaction.getPaymentMode()));
    }

    /**
     * The tutor records the instalment as paid, or reminds the student of it (premium).
     */
    public static void openUnpaidTransaction(StudentPaymentDetailsActivity activity, FeeTransaction transaction) {
        new AlertDialog.Builder(activity)
                .setItems(R.array.unpaid_transaction_actions, (dialog, which) -> {
                    // Item 0 opens the record screen with request code 1, and any other item is
                    // treated as the reminder. onActivityResult does not check the code, so any
                    // RESULT_OK reloads.
                    if (which == 0) {
                        activity.startActivityForResult(new Intent(activity, RecordPaymentActivity.class)
                                .putExtra(RecordPaymentActivity.PARAM_FEE_TRANSACTION, transaction)
                                .putExtra(PaymentsActivity.CARETAKER_TUTOR_ID, activity.caretakerTutorId), 1);
                    } else if (activity.presenter.isPremium()) {
                        activity.presenter.sendReminder(transaction, activity.caretakerTutorId);
                    } else {
                        activity.showMessage(activity.getString(R.string.premium_feature));
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_payment_details);
        // Views must be bound before tv_student_name gets its text and the list gets its layout
        // manager below.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        caretakerTutorId = getIntent().getIntExtra(PaymentsActivity.CARETAKER_TUTOR_ID, -1);
        // The student must be set before getStudent reads it on the next line and before load
        // fetches.
        presenter.setStudent(getIntent().getParcelableExtra(PARAM_STUDENT));
        tv_student_name.setText(presenter.getStudent().getName());
        rv_transactions.setLayoutManager(new LinearLayoutManager(this));
        load();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Summary and list are requested together, and transactionType keeps the current filter, so a
     * reload does not reset it.
     */
    private void load() {
        presenter.fetchSummary(caretakerTutorId);
        presenter.fetchTransactions(transactionType, caretakerTutorId);
    }

    /**
     * Which of the student's instalments are listed.
     */
    public void onFilterClicked() {
        new AlertDialog.Builder(this)
                .setItems(R.array.transaction_types, (dialog, which) -> {
                    // Position 0 clears the filter, and any other position takes the value at the
                    // same index of transaction_type_values, so both arrays must keep the same
                    // order. Picking 2, for example, sends transaction_type_values[2] and shows
                    // transaction_types[2].
                    transactionType = which == 0 ? null : getResources().getStringArray(R.array.transaction_type_values)[which];
                    tv_filter.setText(getResources().getStringArray(R.array.transaction_types)[which]);
                    // Only the list is fetched again; the summary is not refreshed by a filter
                    // change.
                    presenter.fetchTransactions(transactionType, caretakerTutorId);
                })
                .show();
    }

    @Override
    public void updateTransactions() {
        // The adapter is built on the first result and then reused. It reads the presenter's list
        // directly, so later calls only need notifyDataSetChanged.
        if (adapter == null) {
            adapter = new StudentPaymentDetailsAdapter(presenter, new PaymentDetailsAdapterListener(this));
            rv_transactions.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSummary(StudentSummary studentPaymentSummary) {
        tv_student_summary.setText(getString(R.string.student_summary, studentPaymentSummary.getTotalAmount(),
                studentPaymentSummary.getPaidAmount(), studentPaymentSummary.getDueAmount()));
    }

    /**
     * A payment was recorded or the record changed: the student's fees load again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK changes nothing. On success the result is forwarded, so
        // the caller also receives RESULT_OK.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            load();
        }
    }
}
