/*
 * Drives the upcoming tab with the same paging as the unpaid one: the injected presenter loads a
 * summary and pages of instalments, which are appended to the adapter through showTransactions.
 * The adapter never allows selection here, and there is no pay action. Row taps do nothing for
 * non-tutors, while tutors get a dialog to remind or open the student's payments. Search, filter
 * and selection listeners are supplied through overrides.
 */
package co.valmera.app.ui.tutor.feemanagement.upcoming;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.valmera.app.ui.tutor.feemanagement.FeeTabFragment;
import co.valmera.app.ui.tutor.feemanagement.UnpaidUpcomingAdapter;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;

import feemanagement.SelectionDialog;
import feemanagement.upcoming.ui.SearchQueryListener;
import feemanagement.upcoming.ui.SelectAllClickListener;
import feemanagement.upcoming.ui.SelectionViewListener;
import feemanagement.upcoming.ui.UpcomingFeeContract;
import feemanagement.upcoming.ui.UpcomingFeeView;

import java.util.ArrayList;

/**
 * The upcoming tab: instalments that fall due after today. A tutor reminds the student of one in
 * advance or opens the student's payments.
 */
public class UpcomingFragment extends FeeTabFragment implements UpcomingFeeView, UnpaidUpcomingAdapter.Listener {

    public UpcomingFeeContract<UpcomingFeeView> presenter;
    public UnpaidUpcomingAdapter adapter;

    @Override
    public void attach() {
        getComponent().inject(this);
        presenter.attachView(this);
        // Passed false for every user, unlike the unpaid tab, where only non-tutors get true.
        adapter = new UnpaidUpcomingAdapter(this, false);
        rv_transactions.setAdapter(adapter);
    }

    @Override
    public void detach() {
        presenter.detachView();
    }

    /**
     * A full refresh resets paging, clears rows and reloads the summary before the first page.
     * With more true, it only fetches the next page to append.
     */
    public void refreshList(boolean more) {
        if (!more) {
            presenter.resetPaging();
            adapter.clear();
            presenter.loadSummary(null, null, getCaretakerTutorId(), getPaymentsActivity().selectedBatchIds);
        }
        presenter.loadTransactions(null, null, getCaretakerTutorId(), getPaymentsActivity().selectedBatchIds);
    }

    @Override
    public void reload() {
        refreshList(false);
    }

    @Override
    public boolean canLoadMore() {
        // Both checks are needed: no page is requested while one is in flight, or when the
        // presenter reports none left.
        return presenter.canLoadMore() && !presenter.isLoading();
    }

    @Override
    public void loadMore() {
        refreshList(true);
    }

    @Override
    public void loadBatches() {
        presenter.loadBatches(getCaretakerTutorId());
    }

    @Override
    public SearchView.OnQueryTextListener createSearchListener() {
        return new SearchQueryListener(this);
    }

    @Override
    public SelectionDialog.SelectionListener createSelectionListener(TextView selectAll, TextView count) {
        return new SelectionViewListener(this, selectAll, count);
    }

    @Override
    public View.OnClickListener createSelectAllListener(TextView selectAll) {
        return new SelectAllClickListener(this, selectAll);
    }

    @Override
    public void showSummary(UpcomingSummaryModel summary) {
        showSummary(summary.getTotalAmount(), summary.getStudentsCount());
    }

    @Override
    public void showTransactions(ArrayList<FeeTransaction> recentTransactionsList) {
        adapter.addTransactions(recentTransactionsList);
    }

    /**
     * A tutor reminds the student of the instalment ahead of its date (premium), or opens their
     * payments.
     */
    @Override
    public void onTransactionClicked(FeeTransaction transaction) {
        // Non-tutors get no dialog, and the tap is ignored.
        if (!getPaymentsActivity().isTutor()) {
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(transaction.getStudentName())
                .setItems(R.array.unpaid_actions, (dialog, which) -> {
                    // Item 1 opens the student's payments, started from the activity with request
                    // code 0. Other items send a reminder, for premium users only.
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
}
