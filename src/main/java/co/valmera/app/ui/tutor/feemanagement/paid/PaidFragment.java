/*
 * Runs the paid tab. attach injects the presenter, connects it to this view and builds the
 * adapter; the presenter later calls showSummary and showTransactions with what it fetched.
 * Loading is paged: reload resets the presenter's offset, empties the list, and asks for the
 * summary and the first page. loadMore asks for the next page with the same caretaker tutor id and
 * selected batches. Search, selection and swipe-to-refresh are handled by listener objects that
 * receive this fragment.
 */
package co.valmera.app.ui.tutor.feemanagement.paid;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.data.model.payments.transactions.FeeTransaction;
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel;
import co.valmera.app.ui.tutor.feemanagement.FeeTabFragment;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;

import feemanagement.SelectionDialog;
import feepaid.ui.PaidPresenterContract;
import feepaid.ui.PaidRefreshListener;
import feepaid.ui.PaidViewContract;
import feepaid.ui.SearchQueryListener;
import feepaid.ui.SelectAllClickListener;
import feepaid.ui.SelectionCallbackListener;

import java.util.ArrayList;
import java.util.Timer;

/**
 * The paid tab: the instalments paid, online or recorded by the tutor. A tutor opens the
 * student's payments from one.
 */
public class PaidFragment extends FeeTabFragment implements PaidViewContract {

    public PaidPresenterContract<PaidViewContract> presenter;
    public SwipeRefreshLayout swipe_refresh_layout;
    public PaidAdapter adapter;

    /**
     * These static helpers let listener classes in other packages reload the tab and read or
     * replace the inherited search timer.
     */
    public static void refreshData(PaidFragment fragment) {
        fragment.reload();
    }

    public static Timer getSearchTimer(PaidFragment fragment) {
        return fragment.timer;
    }

    public static void setSearchTimer(PaidFragment fragment, Timer timer) {
        fragment.timer = timer;
    }

    @Override
    public void attach() {
        // Injection must come first, because presenter is null until it runs.
        getComponent().inject(this);
        presenter.attachView(this);
        adapter = new PaidAdapter(transaction -> {
            // Only a tutor can open the details; for other users the tap does nothing. The result
            // is requested through the activity with request code 0, so it arrives there, not in
            // this fragment.
            if (getPaymentsActivity().isTutor()) {
                requireActivity().startActivityForResult(StudentPaymentDetailsActivity.createIntent(requireContext(), transaction, getCaretakerTutorId()), 0);
            }
        });
        rv_transactions.setAdapter(adapter);
        swipe_refresh_layout.setOnRefreshListener(new PaidRefreshListener(this));
    }

    @Override
    public void detach() {
        presenter.detachView();
    }

    @Override
    public void reload() {
        // The offset is reset and the list cleared before loadMore, so the first page is fetched
        // again rather than appended to the old rows.
        presenter.resetOffset();
        adapter.clear();
        presenter.fetchSummary(null, null, getCaretakerTutorId(), getPaymentsActivity().selectedBatchIds);
        loadMore();
    }

    @Override
    public boolean canLoadMore() {
        // Returns false while a page is in flight, so scrolling cannot request the same page
        // twice.
        return presenter.hasMore() && !presenter.isLoadingMore();
    }

    @Override
    public void loadMore() {
        presenter.fetchTransactions(null, null, getCaretakerTutorId(), getPaymentsActivity().selectedBatchIds);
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
        return new SelectionCallbackListener(this, selectAll, count);
    }

    @Override
    public View.OnClickListener createSelectAllListener(TextView selectAll) {
        return new SelectAllClickListener(this, selectAll);
    }

    @Override
    public void showSummary(PaidSummaryModel model) {
        showSummary(model.getTotalAmount(), model.getStudentsCount());
    }

    @Override
    public void showTransactions(ArrayList<FeeTransaction> list) {
        adapter.addTransactions(list);
    }
}
