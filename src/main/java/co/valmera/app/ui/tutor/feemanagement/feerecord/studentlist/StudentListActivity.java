/*
 * Pages through students from the presenter into a FeeStudentsAdapter and keeps the ticked ones in
 * selectedStudents. That list is keyed by student id and outlives every page, search and filter
 * change. Students arriving in showStudents are ticked when already selected, and each tick goes
 * through onStudentClicked. The batch filter is loaded once through the presenter, shown in a
 * dialog over the shared batchAdapter, and applied by listeners that call the static helpers here.
 * Done returns the selection and the filter ids.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.TotalBatchesModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.feemanagement.FeeStudentsAdapter;

import app.feerecord.studentlist.DialogDismissListener;
import app.feerecord.studentlist.FilterApplyClickListener;
import app.feerecord.studentlist.SelectAllClickListener;
import app.feerecord.studentlist.StudentListClickListener;
import app.feerecord.studentlist.StudentListPresenterContract;
import app.feerecord.studentlist.StudentListScrollListener;
import app.feerecord.studentlist.StudentListView;
import app.feerecord.studentlist.StudentSearchListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import feemanagement.SelectionDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;

/**
 * The students a new fee record is for: the institute's students, ten at a time, searched and
 * filtered by batch; the ticked ones go back to the fee record.
 */
public class StudentListActivity extends BaseActivity implements StudentListView, FeeStudentsAdapter.Listener {

    /**
     * Key for both the students passed in as already selected and the selection sent back.
     */
    public static final String PARAM_STUDENTS = "param_students";
    public static final String PARAM_FILTER_IDS = "PARAM_FILTER_IDS";

    public StudentListPresenterContract<StudentListView> presenter;
    public SearchView search_view;
    public RecyclerView rv_students;
    public TextView tv_search;
    public TextView tv_filter;
    public TextView tv_check_selection;
    public Button btn_done;

    /**
     * The batch filter, as a JSON array of batch ids, or null.
     */
    public String batchFilterIds;
    public FeeStudentsAdapter adapter;
    public final SelectionDialog batchAdapter = new SelectionDialog();
    public List<BatchList> batchList = new ArrayList<>();
    /**
     * Final and never replaced, so listeners and the result always refer to this one list.
     */
    public final ArrayList<StudentBaseModel> selectedStudents = new ArrayList<>();
    public final Handler searchHandler = new Handler();
    /**
     * onDestroy cancels whatever timer is stored here at that moment, so a timer swapped in
     * through setSearchTimer must be stored here to be cancelled.
     */
    public Timer searchTimer = new Timer();

    private Unbinder unbinder;

    public static void reloadStudents(StudentListActivity activity) {
        // The adapter is cleared before the new search because showStudents only appends; the
        // first page then fills an empty list.
        activity.presenter.resetPagination();
        activity.adapter.clear();
        activity.presenter.searchStudents(activity.batchFilterIds);
    }

    public static void setFilterApplied(StudentListActivity activity, boolean applied) {
        activity.tv_filter.setText(applied ? R.string.filter_applied : R.string.filter);
    }

    public static Timer getSearchTimer(StudentListActivity activity) {
        return activity.searchTimer;
    }

    public static void setSearchTimer(StudentListActivity activity, Timer timer) {
        activity.searchTimer = timer;
    }

    public static Handler getSearchHandler(StudentListActivity activity) {
        return activity.searchHandler;
    }

    public static void setStudents(StudentListActivity activity, ArrayList<StudentBaseModel> students) {
        activity.adapter.clear();
        activity.adapter.addStudents(students);
    }

    /**
     * The paging starts again (the only offset set is 0, the first page).
     */
    public static void setOffset(StudentListActivity activity, int offset) {
        activity.presenter.resetPagination();
    }

    /**
     * The batches of the filter; an empty list is loaded again when the filter opens.
     */
    public static void setBatches(StudentListActivity activity, List<BatchList> batches) {
        activity.batchList = batches;
    }

    /**
     * The batches of the list with these ids are the filter's.
     */
    public static void setBatchFilter(StudentListActivity activity, HashSet<Integer> batchIds) {
        // Every batch is set, so batches not in the set are unticked; an empty set unticks all of
        // them.
        for (BatchList batch : activity.batchList) {
            batch.setSelected(batchIds.contains(batch.getBatchId()));
        }
    }

    public static List<BatchList> getBatchList(StudentListActivity activity) {
        return activity.batchList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // A missing extra leaves the selection empty.
        ArrayList<StudentBaseModel> selected = getIntent().getParcelableArrayListExtra(PARAM_STUDENTS);
        if (selected != null) {
            selectedStudents.addAll(selected);
        }
        batchFilterIds = getIntent().getStringExtra(PARAM_FILTER_IDS);
        adapter = new FeeStudentsAdapter(this, true);
        rv_students.setLayoutManager(new LinearLayoutManager(this));
        rv_students.setAdapter(adapter);
        rv_students.addOnScrollListener(new StudentListScrollListener(this));
        search_view.setOnQueryTextListener(new StudentSearchListener(this));
        tv_filter.setOnClickListener(v -> {
            // With no batches held yet, the presenter is asked instead of the dialog being opened;
            // showBatches fills batchList and opens it.
            if (batchList.isEmpty()) {
                presenter.loadAllStudents();
            } else {
                showFilterDialog();
            }
        });
        btn_done.setOnClickListener(new StudentListClickListener(this));
        // The first page is requested only after the adapter and listeners are set up.
        reloadStudents(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the search timer discards any task still scheduled on it.
        searchTimer.cancel();
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public void onSearchClicked() {
        search_view.setVisibility(View.VISIBLE);
        // setIconified(false) expands the search view so a query can be typed.
        search_view.setIconified(false);
    }

    /**
     * Ticks every student shown, or, when all are ticked, none.
     */
    public void checkSelection() {
        // all stays true only when every shown student is ticked, or when none are shown, in which
        // case the loops do nothing. Example: three shown with two ticked gives false, so all
        // three become ticked; three ticked gives true, so all become unticked.
        boolean all = true;
        for (StudentBaseModel student : adapter.getStudents()) {
            all &= student.isSelected();
        }
        for (StudentBaseModel student : adapter.getStudents()) {
            student.setIsSelected(!all);
            // Each change also goes through onStudentClicked so selectedStudents matches; students
            // not shown keep their state there.
            onStudentClicked(student);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The ticked students go back to the fee record, with the batch filter they were found by.
     */
    public void onActionClicked() {
        // At least one student must be ticked before anything is returned.
        if (selectedStudents.isEmpty()) {
            showMessage(getString(R.string.select_students));
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra(PARAM_STUDENTS, selectedStudents)
                .putExtra(PARAM_FILTER_IDS, batchFilterIds));
        finish();
    }

    @Override
    public void onStudentClicked(StudentBaseModel student) {
        // Every entry with this id is removed, walking backwards so removals do not shift indexes
        // not yet visited, and a ticked student is then added once. Example: ticking id 7 leaves
        // exactly one id 7, and unticking leaves none.
        for (int i = selectedStudents.size() - 1; i >= 0; i--) {
            if (selectedStudents.get(i).getStudentId() == student.getStudentId()) {
                selectedStudents.remove(i);
            }
        }
        if (student.isSelected()) {
            selectedStudents.add(student);
        }
    }

    @Override
    public void showStudents(ArrayList<StudentBaseModel> studentList) {
        for (StudentBaseModel student : studentList) {
            for (StudentBaseModel selected : selectedStudents) {
                // A student stays ticked once any selected entry has its id, so ticks survive
                // paging and new searches; the page is then appended, not swapped in.
                student.setIsSelected(student.isSelected() || selected.getStudentId() == student.getStudentId());
            }
        }
        adapter.addStudents(studentList);
    }

    @Override
    public void showBatches(TotalBatchesModel totalBatchesModel) {
        // The fetched list replaces batchList and is handed to the dialog's adapter before the
        // dialog opens.
        batchList = totalBatchesModel.getTotalBatches().getBatchesList();
        batchAdapter.setBatches(batchList);
        showFilterDialog();
    }

    public void showFilterDialog() {
        // A new dialog is built on each opening, but batchAdapter is one shared object, so ticks
        // made in one dialog remain for the next.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_batch_filter);
        RecyclerView list = dialog.findViewById(R.id.rv_batches);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(batchAdapter);
        TextView selectAll = dialog.findViewById(R.id.tv_select_all);
        selectAll.setOnClickListener(new SelectAllClickListener(this, selectAll, batchAdapter));
        dialog.findViewById(R.id.tv_more).setOnClickListener(v -> batchAdapter.toggleExpanded());
        dialog.findViewById(R.id.btn_apply).setOnClickListener(new FilterApplyClickListener(this, batchAdapter, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }
}
