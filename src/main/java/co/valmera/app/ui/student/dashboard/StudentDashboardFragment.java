/*
 * Fills the student dashboard's totals and one batch's test list. onTabSelected asks the presenter
 * for the dashboard, and showDashboard then picks a batch. selectBatch asks for that batch's
 * tests, and showBatchTests sorts them and rebuilds the rows. The fragment keeps the batch list,
 * the chosen batch, the sort flag and the last test list between calls. A change of order re-sorts
 * the held list without asking the presenter again.
 */
package co.valmera.app.ui.student.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.student.dashboard.StudentBatchTest;
import co.valmera.app.data.model.student.dashboard.StudentDashboard;
import co.valmera.app.ui.base.BaseHomeActivity;

import app.base.AllBatchesClickListener;
import app.base.BaseFragment;
import app.ui.student.dashboard.StudentDashboardPresenter;
import app.ui.student.dashboard.StudentDashboardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

/**
 * The student and parent homes' first tab: the student's tests taken and average score over all
 * their batches, and the tests of one batch with the student's marks, newest first or best first;
 * a link opens all their batches.
 */
public class StudentDashboardFragment extends BaseFragment implements StudentDashboardView {

    @Inject
    public StudentDashboardPresenter<StudentDashboardView> presenter;

    public TextView tv_tests_taken;
    public TextView tv_average_score;
    public TextView tv_selected_batch;
    public TextView tv_sort_type;
    public TextView tv_no_tests;
    public LinearLayout ll_batch_tests;

    /**
     * Public state; the menus index into batches, and the sort re-uses batchTests.
     */
    public ArrayList<BatchBaseModel> batches = new ArrayList<>();
    public ArrayList<StudentBatchTest> batchTests = new ArrayList<>();
    /**
     * Outlives reloads, so the picked batch stays picked. It is reused as is, not looked up in the
     * new batch list.
     */
    public BatchBaseModel selectedBatch;
    /**
     * false orders by date and true by marks; the sort menu sets it.
     */
    public boolean sortByMarks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_dashboard, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void initViews(View view) {
        // Injection happens here, not in onCreateView, so the presenter exists only after
        // initViews.
        getComponent().inject(this);
        presenter.attachView(this);
        // The host has to be a BaseHomeActivity, or this cast throws.
        view.findViewById(R.id.tv_all_batches).setOnClickListener(new AllBatchesClickListener((BaseHomeActivity) getActivity()));
        // The first load of the dashboard.
        onTabSelected();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * The tab is shown: the dashboard is loaded again.
     */
    public void onTabSelected() {
        presenter.loadDashboard();
    }

    @Override
    public void showDashboard(StudentDashboard studentDashboard) {
        tv_tests_taken.setText(getString(R.string.student_tests_taken, studentDashboard.getTestsTaken()));
        tv_average_score.setText(getString(R.string.student_average_score, studentDashboard.getAverageScore()));
        // A null list becomes empty, so the menu and the isEmpty checks never meet null.
        batches = studentDashboard.getBatches() != null ? studentDashboard.getBatches() : new ArrayList<>();
        tv_selected_batch.setVisibility(batches.isEmpty() ? View.GONE : View.VISIBLE);
        if (!batches.isEmpty()) {
            // The first batch is the default, but an earlier pick is kept.
            selectBatch(selectedBatch != null ? selectedBatch : batches.get(0));
        }
    }

    public void selectBatch(BatchBaseModel batch) {
        selectedBatch = batch;
        tv_selected_batch.setText(batch.getName());
        // The presenter answers with showBatchTests.
        presenter.loadBatchTests(batch.getBatchCode());
    }

    /**
     * Offers the student's batches; the chosen one's tests are shown.
     */
    public void onSelectBatchClicked() {
        PopupMenu menu = new PopupMenu(getActivity(), tv_selected_batch);
        for (int i = 0; i < batches.size(); i++) {
            // Each item's id is its index in batches at the time the menu is built; the listener
            // looks the batch up by that id.
            menu.getMenu().add(0, i, i, batches.get(i).getName());
        }
        menu.setOnMenuItemClickListener(item -> {
            selectBatch(batches.get(item.getItemId()));
            return true;
        });
        menu.show();
    }

    /**
     * Offers the two orders of the batch's tests: newest first or best marks first.
     */
    public void onSortBatchListClicked() {
        PopupMenu menu = new PopupMenu(getActivity(), tv_sort_type);
        menu.getMenu().add(0, 0, 0, R.string.sort_tests_by_date);
        menu.getMenu().add(0, 1, 1, R.string.sort_tests_by_marks);
        menu.setOnMenuItemClickListener(item -> {
            // Item 1 orders by marks and item 0 by date, matching the ids given above.
            sortByMarks = item.getItemId() == 1;
            tv_sort_type.setText(item.getTitle());
            // Re-sorts the list already held, without loading it again.
            showBatchTests(batchTests);
            return true;
        });
        menu.show();
    }

    @Override
    public void showBatchTests(ArrayList<StudentBatchTest> batchTestList) {
        // Sorts in place, so the list the presenter passed is reordered too. Both orders are
        // reversed: newest first, or the highest share first.
        batchTests = batchTestList != null ? batchTestList : new ArrayList<>();
        // the UTC dates sort as text; the marks by their share of the test's marks
        Collections.sort(batchTests, sortByMarks
                ? Comparator.comparingDouble((StudentBatchTest test) -> test.getMarksObtained() / test.getMaxMarks()).reversed()
                : Comparator.comparing(StudentBatchTest::getTestDate).reversed());
        // The rows are rebuilt from scratch each time, so sorting again adds no duplicates.
        ll_batch_tests.removeAllViews();
        for (StudentBatchTest test : batchTests) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_student_batch_test, ll_batch_tests, false);
            // The date is shown through the presenter's format, while sorting uses the raw value.
            row.setText(getString(R.string.student_batch_test, test.getTestName(), presenter.formatLocalDate(test.getTestDate()),
                    test.getMarksObtained(), test.getMaxMarks()));
            ll_batch_tests.addView(row);
        }
        // The empty message shows only when the batch has no tests.
        tv_no_tests.setVisibility(batchTests.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
