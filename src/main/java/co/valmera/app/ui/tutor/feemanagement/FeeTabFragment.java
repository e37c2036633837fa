/*
 * Holds what the fee list tabs share and leaves each tab's own loading to its subclass through the
 * abstract hooks. Once the view is bound, attach runs, and a scroll listener asks for the next
 * page when the last row comes into view. reload fetches the first page whenever the tab is shown
 * again or its filter changes. The search box and the set of selected batch ids live in the
 * hosting PaymentsActivity, so every tab works on the same ones. Each tab keeps its own batch
 * adapter, timer and select-all flag. onDestroyView ends the cycle by cancelling the timer and
 * calling detach.
 */
package co.valmera.app.ui.tutor.feemanagement;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.batch.list.BatchList;

import app.base.BaseFragment;

import butterknife.ButterKnife;

import feemanagement.SelectionDialog;

import java.util.List;
import java.util.Timer;

/**
 * What the unpaid, upcoming and paid tabs of the fees screen share: the summary, the paged list,
 * the search (the screen's search box) and the batch filter.
 */
public abstract class FeeTabFragment extends BaseFragment {

    public SearchView search_view;
    public TextView tv_summary;
    public RecyclerView rv_transactions;
    public TextView tv_search;
    public TextView tv_filter;

    public final Handler handler = new Handler();
    /**
     * A cancelled java.util.Timer accepts no new tasks, so after onDestroyView a new one must be
     * set through setTimer before anything is scheduled on it.
     */
    public Timer timer = new Timer();
    /**
     * Select-all state of the batch filter, kept on the fragment because the dialog itself is
     * rebuilt on every opening.
     */
    public boolean allSelected;
    public final SelectionDialog batchAdapter = new SelectionDialog();
    /**
     * Stays false until showBatches runs; until then a filter click fetches the batches instead of
     * opening the dialog.
     */
    public boolean batchesLoaded;
    public Dialog filterDialog;

    public static boolean isAllSelected(FeeTabFragment fragment) {
        return fragment.allSelected;
    }

    public static void setAllSelected(FeeTabFragment fragment, boolean allSelected) {
        fragment.allSelected = allSelected;
    }

    /**
     * The batches of the filter.
     */
    public static SelectionDialog getAdapter(FeeTabFragment fragment) {
        return fragment.batchAdapter;
    }

    public static Timer getTimer(FeeTabFragment fragment) {
        return fragment.timer;
    }

    public static void setTimer(FeeTabFragment fragment, Timer timer) {
        fragment.timer = timer;
    }

    public static Handler getHandler(FeeTabFragment fragment) {
        return fragment.handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fee_tab, container, false);
    }

    @Override
    public void initViews(View view) {
        // Binding must come first: rv_transactions, tv_summary and the other view fields are null
        // until it runs.
        setUnbinder(ButterKnife.bind(this, view));
        // The search box belongs to the activity, so all tabs point at one SearchView;
        // onSearchClicked decides which tab it serves.
        search_view = getPaymentsActivity().search_view;
        rv_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_transactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires on every scroll event once the last row shows (for example 20 rows with
                // the last visible at position 19, since 19 + 1 == 20), so canLoadMore must also
                // keep a page that is already being fetched from being asked for twice.
                if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount() && canLoadMore()) {
                    loadMore();
                }
            }
        });
        // attach runs before any reload, so the subclass is ready to receive results before the
        // first request.
        attach();
        // When the view is rebuilt for a tab that had already loaded, the new empty list is filled
        // again here.
        if (hasLoadedData()) {
            reload();
        }
    }

    /**
     * The tab is shown (again): its first page loads.
     */
    @Override
    public void loadData() {
        super.loadData();
        // Before the view exists rv_transactions is null and nothing loads here; initViews reloads
        // later, once the view is built, if hasLoadedData reports true.
        if (rv_transactions != null) {
            reload();
        }
    }

    public PaymentsActivity getPaymentsActivity() {
        return (PaymentsActivity) requireActivity();
    }

    public int getCaretakerTutorId() {
        return getPaymentsActivity().caretakerTutorId;
    }

    public void showSummary(double totalAmount, int studentsCount) {
        // The plural form is chosen by studentsCount, and the string gets the total amount
        // followed by the student count as its format arguments.
        tv_summary.setText(getResources().getQuantityString(R.plurals.fee_summary, studentsCount, totalAmount, studentsCount));
    }

    /**
     * The search box of the screen searches this tab.
     */
    public void onSearchClicked() {
        // Each tab installs its own query listener on the shared box when its search is opened,
        // replacing whatever listener the previous tab left there.
        search_view.setOnQueryTextListener(createSearchListener());
        getPaymentsActivity().showSearch(true);
    }

    /**
     * The batch filter, once the tutor's batches are known.
     */
    public void onFilterClicked() {
        // Only the first click goes through loadBatches; once showBatches has run, later clicks
        // reuse the batches already held in batchAdapter.
        if (batchesLoaded) {
            showFilterDialog();
        } else {
            loadBatches();
        }
    }

    public void showBatches(List<BatchList> batchesList) {
        batchesLoaded = true;
        batchAdapter.setBatches(batchesList);
        // The ticks are taken from the activity's set, so a filter already applied (possibly from
        // another tab) shows as selected.
        batchAdapter.selectBatches(getPaymentsActivity().selectedBatchIds);
        showFilterDialog();
    }

    public void showFilterDialog() {
        // A new Dialog is built on every opening, while batchAdapter and its selection carry over
        // from one opening to the next.
        filterDialog = new Dialog(requireContext());
        filterDialog.setContentView(R.layout.dialog_batch_filter);
        TextView selectAll = filterDialog.findViewById(R.id.tv_select_all);
        TextView count = filterDialog.findViewById(R.id.tv_selected_count);
        RecyclerView batches = filterDialog.findViewById(R.id.rv_batches);
        batches.setLayoutManager(new LinearLayoutManager(getActivity()));
        batches.setAdapter(batchAdapter);
        // The adapter is shared across openings, so its listener is swapped for one holding this
        // dialog's select-all and count views before the selection state is refreshed.
        batchAdapter.setInteractionListener(createSelectionListener(selectAll, count));
        batchAdapter.updateSelectionState();
        selectAll.setOnClickListener(createSelectAllListener(selectAll));
        filterDialog.findViewById(R.id.tv_more).setOnClickListener(v -> batchAdapter.toggleExpanded());
        filterDialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> filterDialog.dismiss());
        filterDialog.findViewById(R.id.btn_apply).setOnClickListener(v -> {
            // Apply replaces the activity-wide set, which the other tabs read too, and then
            // reloads only this tab; Cancel leaves the set untouched.
            getPaymentsActivity().selectedBatchIds.clear();
            getPaymentsActivity().selectedBatchIds.addAll(batchAdapter.getSelectedIds());
            filterDialog.dismiss();
            reload();
        });
        filterDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer first stops pending tasks from running against a view that is being
        // torn down.
        timer.cancel();
        detach();
        super.onDestroyView();
    }

    public abstract void attach();

    public abstract void detach();

    /**
     * The summary and the first page, for the caretaker tutor, batches and search of the screen.
     */
    public abstract void reload();

    public abstract boolean canLoadMore();

    public abstract void loadMore();

    public abstract void loadBatches();

    public abstract SearchView.OnQueryTextListener createSearchListener();

    public abstract SelectionDialog.SelectionListener createSelectionListener(TextView selectAll, TextView count);

    public abstract View.OnClickListener createSelectAllListener(TextView selectAll);
}
