/*
 * Lists students for the tutor id held by the PaymentsActivity host. Pages are loaded through the
 * presenter and each page is appended to the adapter; a retry link appears after a failure. The
 * ids of the batches chosen in the filter dialog go with every load. The static helpers let
 * separate listener classes restart or continue loading and read or replace the timer, handler,
 * batches and batch selection. Batches are fetched the first time the filter is tapped, and the
 * dialog opens once they arrive.
 */
package co.valmera.app.ui.tutor.feemanagement.students.list;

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
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.ui.tutor.feemanagement.FeeStudentsAdapter;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;

import app.base.BaseFragment;
import app.bellavia.list.BatchFilterApplyClickListener;
import app.bellavia.list.BellaViaRetryClickListener;
import app.bellavia.list.BellaViaScrollListener;
import app.bellavia.list.DialogDismissClickListener;
import app.bellavia.list.SearchQueryListener;
import app.bellavia.list.SelectAllClickListener;
import app.feerecord.studentlist.StudentListPresenterContract;
import app.feerecord.studentlist.StudentListView;

import butterknife.ButterKnife;

import feemanagement.SelectionDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The students tab of the fees screen: the students of the tutor whose fees are shown, searched
 * and filtered by batch, ten at a time; one opens the student's payments.
 */
public class BellaViaFragment extends BaseFragment implements StudentListView, FeeStudentsAdapter.Listener {

    public StudentListPresenterContract<StudentListView> presenter;
    public SearchView search_view;
    public RecyclerView rv_students;
    public TextView tv_search;
    public TextView tv_filter;
    public TextView tv_retry;

    /**
     * The batch filter, as a JSON array of batch ids, or null.
     */
    public String selectedBatchIds;
    public FeeStudentsAdapter adapter;
    /**
     * One adapter serves the fragment's whole life, so ticks survive between dialog openings. It
     * gets the batch list again on each showBatches.
     */
    public final SelectionDialog batchAdapter = new SelectionDialog();
    /**
     * Empty until the first showBatches; the filter tap uses that emptiness to decide between
     * fetching batches and opening the dialog.
     */
    public final List<BatchList> batches = new ArrayList<>();
    public final Handler handler = new Handler();
    /**
     * It can be replaced through setTimer. Only the Timer held when onDestroyView runs is
     * cancelled.
     */
    public Timer timer = new Timer();

    public static void loadStudents(BellaViaFragment fragment, boolean reset) {
        if (reset) {
            // A reset drops pagination state and the shown students, so the first page lands on an
            // empty list. Without a reset the next page is appended.
            fragment.presenter.resetPagination();
            fragment.adapter.clear();
        }
        // The retry link is hidden before every attempt; onError shows it again.
        fragment.tv_retry.setVisibility(View.GONE);
        // The host has to be PaymentsActivity, because the tutor id is read from its field; null
        // selectedBatchIds means no batch filter.
        fragment.presenter.loadFilteredStudents(((PaymentsActivity) fragment.requireActivity()).caretakerTutorId, fragment.selectedBatchIds);
    }

    public static Timer getTimer(BellaViaFragment fragment) {
        return fragment.timer;
    }

    public static void setTimer(BellaViaFragment fragment, Timer timer) {
        fragment.timer = timer;
    }

    public static Handler getHandler(BellaViaFragment fragment) {
        return fragment.handler;
    }

    public static List<BatchList> getBatches(BellaViaFragment fragment) {
        return fragment.batches;
    }

    /**
     * The batches the filter dialog ticked (all of them, when allSelected) are the filter's.
     */
    public static void applyBatchSelection(BellaViaFragment fragment, boolean allSelected) {
        for (BatchList batch : fragment.batches) {
            // With batches 1, 2 and 3 and selected ids {2}, only batch 2 is marked; allSelected
            // marks all three.
            batch.setSelected(allSelected || fragment.batchAdapter.getSelectedIds().contains(batch.getBatchId()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fee_students, container, false);
    }

    @Override
    public void initViews(View view) {
        // The views are bound before anything touches them, and the presenter is attached before
        // any load can answer.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        // The search box belongs to the host activity, not to this fragment's layout.
        search_view = ((PaymentsActivity) requireActivity()).search_view;
        adapter = new FeeStudentsAdapter(this, false);
        rv_students.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_students.setAdapter(adapter);
        rv_students.addOnScrollListener(new BellaViaScrollListener(this));
        tv_retry.setOnClickListener(new BellaViaRetryClickListener(this));
        tv_filter.setOnClickListener(v -> {
            if (batches.isEmpty()) {
                presenter.loadAllStudents();
            } else {
                showFilterDialog();
            }
        });
        // When BaseFragment's hasLoadedData is true the first page loads as soon as the views
        // exist; otherwise loading waits for loadData.
        if (hasLoadedData()) {
            loadStudents(this, true);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // adapter is null until initViews has run, and in that case initViews' own check does the
        // load instead.
        if (adapter != null) {
            loadStudents(this, true);
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the presenter is detached.
        timer.cancel();
        presenter.detachView();
        super.onDestroyView();
    }

    public void retry() {
        // A retry restarts from the first page and drops the pages already shown.
        loadStudents(this, true);
    }

    /**
     * The screen's search box searches the students.
     */
    public void onSearchClicked() {
        // Each tap installs a new listener on the activity's search view, replacing whichever was
        // set before.
        search_view.setOnQueryTextListener(new SearchQueryListener(this));
        ((PaymentsActivity) requireActivity()).showSearch(true);
    }

    @Override
    public void showStudents(ArrayList<StudentBaseModel> studentList) {
        // Each page is added after the ones already shown.
        adapter.addStudents(studentList);
    }

    @Override
    public void showBatches(TotalBatchesModel totalBatchesModel) {
        batches.clear();
        // The list is replaced, and the dialog adapter is given the same list object.
        batches.addAll(totalBatchesModel.getTotalBatches().getBatchesList());
        batchAdapter.setBatches(batches);
        // The dialog opens as soon as the batches arrive, finishing the first filter tap.
        showFilterDialog();
    }

    public void showFilterDialog() {
        // A new Dialog is built on every opening, while the same batchAdapter is reused so earlier
        // ticks stay.
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_batch_filter);
        RecyclerView list = dialog.findViewById(R.id.rv_batches);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(batchAdapter);
        TextView selectAll = dialog.findViewById(R.id.tv_select_all);
        selectAll.setOnClickListener(new SelectAllClickListener(this, selectAll, batchAdapter));
        dialog.findViewById(R.id.tv_more).setOnClickListener(v -> batchAdapter.toggleExpanded());
        // The apply listener gets the adapter and the dialog, so it can read the ticks and close
        // the dialog.
        dialog.findViewById(R.id.btn_apply).setOnClickListener(new BatchFilterApplyClickListener(this, batchAdapter, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onStudentClicked(StudentBaseModel student) {
        // The student's payments open for the same tutor id that this list was loaded for.
        startActivity(StudentPaymentDetailsActivity.createIntent(requireContext(), student,
                ((PaymentsActivity) requireActivity()).caretakerTutorId));
    }

    /**
     * A page that could not be loaded can be asked for again.
     */
    @Override
    public void onError(String message) {
        super.onError(message);
        // The retry link is shown after BaseFragment's own error handling.
        tv_retry.setVisibility(View.VISIBLE);
    }
}
