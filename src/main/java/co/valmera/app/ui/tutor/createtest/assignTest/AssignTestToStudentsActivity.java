/*
 * Lets the tutor choose which students of a batch take a test, and returns that choice to the
 * caller as an activity result. On start, and again on each search, the presenter loads the
 * batch's students and calls back into showStudents. Ticks are kept as two id sets plus an "all"
 * flag, not as per-row state, so they survive reloads that replace the list. Row clicks, the
 * select-all box, the search view and the submit button reach this class through outside listener
 * objects that call its public methods.
 */
package co.valmera.app.ui.tutor.createtest.assignTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.ui.base.BaseActivity;

import app.tutor.assigntest.injection.ClearSearchClickListener;
import app.tutor.assigntest.injection.SearchCloseListener;
import app.tutor.assigntest.injection.SearchQueryListener;
import app.tutor.assigntest.injection.StudentListPresenter;
import app.tutor.assigntest.injection.StudentListView;
import app.tutor.assigntest.injection.StudentSelectAdapter;
import app.tutor.assigntest.injection.SubmitClickListener;
import app.tutor.assigntest.injection.ToggleAllClickListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Timer;

import javax.inject.Inject;

/**
 * The students of a batch who take a new test: all of them, or those ticked (searched by name or
 * number); Done hands the choice back (all, or the ticked ones, and those left out).
 */
public class AssignTestToStudentsActivity extends BaseActivity implements StudentListView {

    /**
     * Result extra keys that the calling screen reads. The batch code key below is only used
     * between getIntent and onCreate.
     */
    public static final String PARAM_IS_ALL_SELECTED = "param_is_all_selected";
    public static final String PARAM_SELECTED_IDS = "param_selected_ids";
    public static final String PARAM_UNSELECTED_IDS = "param_unselected_ids";
    private static final String PARAM_BATCH_CODE = "param_batch_code";

    /**
     * Injected in onCreate before attachView, so it is null until then.
     */
    @Inject
    public StudentListPresenter<StudentListView> presenter;

    public CheckBox cb_select_all;
    public RecyclerView rv_students;

    private StudentSelectAdapter adapter;
    private String batchCode;
    /**
     * When true, every student counts as chosen except those in unselectedIds; when false, only
     * those in selectedIds count.
     */
    private boolean allSelected;
    /**
     * Insertion-ordered and duplicate-free, so ticking a student twice stores the id once and the
     * result list keeps tick order. selectStudent and deselectStudent move an id from one set to
     * the other, so an id is never in both.
     */
    private final LinkedHashSet<Integer> selectedIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> unselectedIds = new LinkedHashSet<>();
    /**
     * Cancelled in onDestroy. A cancelled Timer cannot schedule new work, which is why
     * setSearchTimer lets callers swap in a new one.
     */
    private Timer searchTimer = new Timer();

    /**
     * Static factory taking arguments. It does not replace the no-argument Activity.getIntent()
     * that onCreate uses to read the extra back.
     */
    public static Intent getIntent(Context context, String batchCode) {
        return new Intent(context, AssignTestToStudentsActivity.class).putExtra(PARAM_BATCH_CODE, batchCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_test);
        // Injection must come before attachView and any load, or presenter is still null.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.select_students);
        batchCode = getIntent().getStringExtra(PARAM_BATCH_CODE);
        cb_select_all = findViewById(R.id.cb_select_all);
        rv_students = findViewById(R.id.rv_students);
        // Starts empty; showStudents fills it once the first load returns.
        adapter = new StudentSelectAdapter(this, new ArrayList<>());
        rv_students.setLayoutManager(new LinearLayoutManager(this));
        rv_students.setAdapter(adapter);
        SearchView searchView = findViewById(R.id.search_view);
        searchView.setOnSearchClickListener(new ClearSearchClickListener(this));
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, new Handler(Looper.getMainLooper())));
        cb_select_all.setOnClickListener(new ToggleAllClickListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new SubmitClickListener(this));
        // The first load runs with no query, so the full batch list is shown before any search.
        searchStudents(null);
    }

    @Override
    protected void onDestroy() {
        // Stops any pending timed search from firing after the screen is gone. The view is then
        // detached before the base class tears down.
        searchTimer.cancel();
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The view of that id (the search's label).
     */
    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public Timer getSearchTimer() {
        return searchTimer;
    }

    /**
     * Lets a caller replace the timer, for example after cancelling it to restart a search delay.
     */
    public void setSearchTimer(Timer searchTimer) {
        this.searchTimer = searchTimer;
    }

    /**
     * The result arrives later through showStudents.
     */
    public void searchStudents(String query) {
        presenter.loadStudents(batchCode, query);
    }

    /**
     * The students found: those ticked before stay ticked, and all are ticked while "all" is.
     */
    @Override
    public void showStudents(StudentListModel studentListModel) {
        // Each row's tick is rebuilt from the sets, not kept from the old list. For example, with
        // allSelected true and unselectedIds {7}, every student except 7 is ticked. With
        // allSelected false and selectedIds {3}, only student 3 is ticked.
        ArrayList<StudentBaseModel> students = studentListModel.getStudentsList().getStudents();
        for (StudentBaseModel student : students) {
            student.setIsSelected(allSelected ? !unselectedIds.contains(student.getStudentId()) : selectedIds.contains(student.getStudentId()));
        }
        adapter.setStudents(true, students, false);
        // Keeps the header box in step with the flag after the list is replaced.
        cb_select_all.setChecked(allSelected);
    }

    public void selectStudent(int studentId) {
        selectedIds.add(studentId);
        unselectedIds.remove(studentId);
    }

    public void deselectStudent(int studentId) {
        selectedIds.remove(studentId);
        unselectedIds.add(studentId);
    }

    /**
     * Changes only the box, not allSelected. The flag changes only in toggleAll.
     */
    public void setSelectAllChecked(boolean checked) {
        cb_select_all.setChecked(checked);
    }

    /**
     * Flips between "all" and "none". Going to "all" drops the exceptions; going to "none" drops
     * the individual ticks. The adapter rows are updated at once so the list matches without a
     * reload.
     */
    public void toggleAll() {
        allSelected = !allSelected;
        if (allSelected) {
            unselectedIds.clear();
            adapter.selectAll();
        } else {
            adapter.deselectAll();
            selectedIds.clear();
        }
        cb_select_all.setChecked(allSelected);
    }

    /**
     * Refuses to finish while nothing is chosen. The result always carries the flag as 1 or 0 and
     * the ticked ids. The left-out ids are filled only in "all" mode and are otherwise an empty
     * list. For example, with "all" on and student 7 unticked, the result is 1, [ticked ids], [7].
     */
    public void onSubmitClicked() {
        if (!allSelected && selectedIds.isEmpty()) {
            showToast(getString(R.string.select_a_student));
            return;
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(PARAM_IS_ALL_SELECTED, allSelected ? 1 : 0)
                .putIntegerArrayListExtra(PARAM_SELECTED_IDS, new ArrayList<>(selectedIds))
                .putIntegerArrayListExtra(PARAM_UNSELECTED_IDS, allSelected ? new ArrayList<>(unselectedIds) : new ArrayList<>()));
        finish();
    }
}
