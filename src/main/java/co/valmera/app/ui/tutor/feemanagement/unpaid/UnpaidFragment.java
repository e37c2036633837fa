/*
 * Drives the unpaid tab on top of FeeTabFragment. The injected presenter fetches a summary and
 * pages of instalments, which come back through showSummary and showTransactions and are appended
 * to the adapter. Tutors get no pay button and a dialog per row to remind or open the student's
 * payments. Other users get a selectable list and a pay button that sends the ticked rows to
 * PayFeeActivity. Search, filter and selection listeners are supplied through overrides.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.tutor.feemanagement.FeeTabFragment;
import co.valmera.app.ui.tutor.feemanagement.UnpaidUpcomingAdapter;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;

import app.fee.unpaid.ui.SearchQueryListener;
import app.fee.unpaid.ui.SelectAllClickListener;
import app.fee.unpaid.ui.UnpaidContract;
import app.fee.unpaid.ui.UnpaidSelectionListener;
import app.fee.unpaid.ui.UnpaidView;

import feemanagement.SelectionDialog;

import java.util.ArrayList;

/**
 * The unpaid tab: instalments due by today and not paid. A tutor sends a reminder for one or opens
 * the student's payments; a student or parent ticks the ones to pay online.
 */
public class UnpaidFragment extends FeeTabFragment implements UnpaidView, UnpaidUpcomingAdapter.Listener {

    public UnpaidContract<UnpaidView> presenter;
    public Button btn_pay;
    public UnpaidUpcomingAdapter adapter;

    @Override
    public void attach() {
        getComponent().inject(this);
        presenter.attachView(this);
        // The second argument is true only when the user is not a tutor, matching the pay button
        // shown below.
        adapter = new UnpaidUpcomingAdapter(this, !getPaymentsActivity().isTutor());
        rv_transactions.setAdapter(adapter);
        btn_pay.setVisibility(getPaymentsActivity().isTutor() ? View.GONE : View.VISIBLE);
        btn_pay.setOnClickListener(v -> payFees());
    }

    @Override
    public void detach() {
        presenter.detachView();
    }

    /**
     * With more false, paging resets, shown rows are cleared and the summary is fetched again
     * before the first page. With more true, only the next page is requested and appended. Both
     * pass null for the first two arguments, plus the activity's selected batch ids.
     */
    public void loadData(boolean more) {
        if (!more) {
            presenter.resetPagination();
            adapter.clear();
            presenter.fetchSummary(null, null, getCaretakerTutorId(), getPaymentsActivity().selectedBatchIds);
        }
        presenter.fetchTransactions(null, null, getCaretakerTutorId(), getPaymentsActivity().selectedBatchIds);
    }

    @Override
    public void reload() {
        loadData(false);
    }

    @Override
    public boolean canLoadMore() {
        // Stops a new page request while one is still loading or when the presenter reports no
        // pages left, so page requests do not overlap.
        return presenter.hasMorePages() && !presenter.isTransactionsLoading();
    }

    @Override
    public void loadMore() {
        loadData(true);
    }

    @Override
    public void loadBatches() {
        presenter.fetchBatches(getCaretakerTutorId());
    }

    @Override
    public SearchView.OnQueryTextListener createSearchListener() {
        return new SearchQueryListener(this);
    }

    @Override
    public SelectionDialog.SelectionListener createSelectionListener(TextView selectAll, TextView count) {
        return new UnpaidSelectionListener(this, selectAll, count);
    }

    @Override
    public View.OnClickListener createSelectAllListener(TextView selectAll) {
        return new SelectAllClickListener(this, selectAll);
    }

    @Override
    public void showSummary(UnpaidSummaryModel summaryModel) {
        showSummary(summaryModel.getTotalAmount(), summaryModel.getStudentsCount());
    }

    @Override
    public void showTransactions(ArrayList<FeeTransaction> list) {
        // Appends rows; loadData(false) clears the adapter first, so a reload does not duplicate
        // rows.
        adapter.addTransactions(list);
    }

    /**
     * A tutor reminds the student of the instalment (premium), or opens their payments.
     */
    @Override
    public void onTransactionClicked(FeeTransaction transaction) {
        new AlertDialog.Builder(requireContext())
                .setTitle(transaction.getStudentName())
                .setItems(R.array.unpaid_actions, (dialog, which) -> {
                    // Item 1 opens the student's payments, started from the activity with request
                    // code 0, so the result goes to the activity rather than this fragment. Any
                    // other item sends the reminder, but only for premium.
                    if (which == 1) {
                        requireActivity().startActivityForResult(StudentPaymentDetailsActivity.createIntent(requireContext(), transaction, getCaretakerTutorId()), 0);
                    } else if (presenter.isPremium()) {
                        presenter.sendReminder(transaction.getUserFeeId(), transaction.getId(), getCaretakerTutorId());
                    } else {
                        showMessage(getString(R.string.premium_feature));
                    }
                })
                .show();
    }

    /**
     * The ticked instalments are paid online.
     */
    public void payFees() {
        ArrayList<FeeTransaction> selected = adapter.getSelectedTransactions();
        // With nothing ticked, a prompt is shown and no screen opens.
        if (selected.isEmpty()) {
            showMessage(getString(R.string.select_instalments));
            return;
        }
        requireActivity().startActivityForResult(new Intent(getActivity(), PayFeeActivity.class)
                .putParcelableArrayListExtra(PayFeeActivity.PARAM_TRANSACTIONS, selected), 0);
    }
}
