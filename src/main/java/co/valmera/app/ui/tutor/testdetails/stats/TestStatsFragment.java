/*
 * Shows a batch's test results: summary figures and a read-only list of student marks that can be
 * re-sorted. Results or a load error may arrive before the view exists, so showStats and
 * showStatsError store them and initViews replays them once the views are ready. The adapter holds
 * a copy of the stats' student list. The sort buttons reorder that copy in place and then redraw
 * it.
 */
package co.valmera.app.ui.tutor.testdetails.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.stats.BatchStats;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.valmera.app.ui.tutor.testdetails.editmarks.StudentMarksAdapter;

import app.base.BaseFragment;
import app.testdetails.editmarks.TestDetailsMvpPresenter;
import app.testdetails.editmarks.TestDetailsMvpView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

/**
 * The results of a test of a batch: its maximum, highest, lowest and average marks, and each
 * student's marks, sorted by marks or by name.
 */
public class TestStatsFragment extends BaseFragment {

    private static final String PARAM_TEST = "param_test";

    @Inject
    public TestDetailsMvpPresenter<TestDetailsMvpView> presenter;

    public TextView tv_max_marks;
    public TextView tv_highest;
    public TextView tv_lowest;
    public TextView tv_average;
    public TextView tv_stats_error;
    public RecyclerView rv_student_marks;

    /**
     * The last results received, kept so a view created later can still show them.
     */
    private BatchStats stats;
    /**
     * Set by showStatsError and never cleared here; initViews uses it only when no stats are
     * stored.
     */
    private boolean statsError;
    private StudentMarksAdapter studentsAdapter;

    /**
     * The test travels as a parcelable argument, so it is still there when the system recreates
     * the fragment.
     */
    public static TestStatsFragment newInstance(TestBaseModel test) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_TEST, test);
        TestStatsFragment fragment = new TestStatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_stats, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        // The presenter takes the test from the arguments, which newInstance must have set.
        presenter.setTestModel(requireArguments().getParcelable(PARAM_TEST));
        // false makes the adapter read-only: null marks show as "-" and no field can be edited.
        studentsAdapter = new StudentMarksAdapter(requireContext(), false);
        rv_student_marks.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_student_marks.setAdapter(studentsAdapter);
        setDataLoaded(true);
        // Stored results take priority over a stored error.
        if (stats != null) {
            showStats(stats);
        } else if (statsError) {
            showStatsError();
        }
    }

    public void showStats(BatchStats stats) {
        this.stats = stats;
        // Without a view the stats are only stored, to be shown later by initViews.
        if (getView() == null) {
            return;
        }
        tv_stats_error.setVisibility(View.GONE);
        // A maximum of -1 is shown as "-".
        tv_max_marks.setText(getString(R.string.max_marks_of, marks(stats.getMaxMarks() == -1 ? null : (double) stats.getMaxMarks())));
        tv_highest.setText(getString(R.string.highest_marks, marks(stats.getHighestMarks())));
        tv_lowest.setText(getString(R.string.lowest_marks, marks(stats.getLowestMarks())));
        tv_average.setText(getString(R.string.average_marks, marks(stats.getAverageMarks())));
        // A copy, so sorting here never reorders the list inside the stats object.
        studentsAdapter.setStudents(new ArrayList<>(stats.getStudentMarks()));
    }

    private static String marks(Double marks) {
        // Locale.ENGLISH keeps the decimal separator a dot. Whole numbers lose their decimals and
        // others keep one, so 72.0 gives "72" and 72.46 gives "72.5".
        return marks == null ? "-" : String.format(java.util.Locale.ENGLISH, marks % 1 == 0 ? "%.0f" : "%.1f", marks);
    }

    public void showStatsError() {
        statsError = true;
        if (getView() == null) {
            return;
        }
        tv_stats_error.setVisibility(View.VISIBLE);
    }

    /**
     * Highest marks first; students without marks last.
     */
    public void onMarksSortClicked() {
        // Sorts the adapter's list in place, largest first, with nulls at the end: 80, null, 95
        // becomes 95, 80, null. The sort is stable, so equal marks keep their previous order.
        Collections.sort(studentsAdapter.getStudents(), Comparator.comparing(StudentMarks::getMarks, Comparator.nullsLast(Comparator.reverseOrder())));
        studentsAdapter.notifyDataSetChanged();
    }

    public void onNamesSortClicked() {
        // Case is ignored, so "amy" comes before "Ben".
        Collections.sort(studentsAdapter.getStudents(), Comparator.comparing(StudentMarks::getName, String.CASE_INSENSITIVE_ORDER));
        studentsAdapter.notifyDataSetChanged();
    }

    /**
     * Requires the host to be a TestPerformanceActivity; the cast fails under any other activity.
     */
    public void onEditMarksClicked() {
        ((TestPerformanceActivity) requireActivity()).showPage(getString(R.string.test_marks));
    }

    public void onViewLeaderClicked() {
        ((TestPerformanceActivity) requireActivity()).showPage(getString(R.string.leaderboard));
    }
}
