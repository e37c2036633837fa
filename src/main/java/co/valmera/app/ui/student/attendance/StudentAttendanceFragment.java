/*
 * Shows a student's attendance in one batch. onCreateView finds the views, injects and attaches
 * the presenter, and initViews sets up a horizontal month strip and a class list before asking for
 * months. The months are either the signed-in student's own, or, when a student argument is
 * present, that student's through fetchTutorMonths. The presenter answers with showMonthSummary,
 * which builds the month strip and picks its first month, and the classes arrive through
 * showStudentAttendances. A rating made in PostFeedbackFragment comes back through
 * showFeedbackSaved.
 */
package co.valmera.app.ui.student.attendance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.common.utils.adapter.VerticalMonthListAdapter;
import co.valmera.app.ui.student.attendance.feedback.PostFeedbackFragment;

import app.attendance.presenter.AttendanceMonthListener;
import app.attendance.presenter.AttendanceMvpPresenter;
import app.attendance.presenter.AttendanceView;
import app.base.BaseFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A student's attendance in a batch, month by month: the classes they attended of all and each
 * class of the picked month; a student rates the classes they attended. The student's own (or a
 * parent's child's, as the home shows), or with a student a tutor's view of that student.
 */
public class StudentAttendanceFragment extends BaseFragment implements AttendanceView {

    /**
     * Argument keys: newInstance writes them and getBatchCode and getStudent read them back, so
     * all three must use the same keys.
     */
    private static final String PARAM_BATCH_CODE = "param_batch_code";
    private static final String PARAM_STUDENT = "param_student";

    @Inject
    public AttendanceMvpPresenter<AttendanceView> presenter;

    public TextView tv_summary;
    public RecyclerView rv_months;
    public RecyclerView rv_classes;

    private StudentAttendanceAdapter classesAdapter;

    /**
     * A null student means the signed-in student's own attendance, as the batch details screen
     * passes; a non-null one switches loading to fetchTutorMonths with that student's id.
     */
    public static StudentAttendanceFragment newInstance(String batchCode, StudentBaseModel student) {
        Bundle args = new Bundle();
        args.putString(PARAM_BATCH_CODE, batchCode);
        args.putParcelable(PARAM_STUDENT, student);
        StudentAttendanceFragment fragment = new StudentAttendanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static so that PostFeedbackFragment can read its parent's batch code when it submits.
     */
    public static String getBatchCode(StudentAttendanceFragment fragment) {
        return fragment.requireArguments().getString(PARAM_BATCH_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_attendance, container, false);
        tv_summary = view.findViewById(R.id.tv_summary);
        rv_months = view.findViewById(R.id.rv_months);
        rv_classes = view.findViewById(R.id.rv_classes);
        // Injection must come before attachView, which uses the injected presenter; the views are
        // found first so later callbacks have them to fill.
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        // only a student rates their own classes
        classesAdapter = new StudentAttendanceAdapter(presenter, getStudent() == null && presenter.isNotificationEnabled() ? this::openFeedback : null);
        rv_months.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_classes.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_classes.setAdapter(classesAdapter);
        // Called directly here so that loading starts as soon as the views are set up.
        onPermissionsGranted();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPermissionsGranted() {
        setDataLoaded(true);
        // The branch follows getStudent(): null loads the own months for the batch, and anything
        // else loads that student's months.
        if (getStudent() == null) {
            presenter.fetchAttendanceMonths(getBatchCode(this));
        } else {
            presenter.fetchTutorMonths(getBatchCode(this), getStudent().getStudentId());
        }
    }

    @Override
    public StudentBaseModel getStudent() {
        return requireArguments().getParcelable(PARAM_STUDENT);
    }

    /**
     * The months with classes, the latest first, and that month's classes.
     */
    @Override
    public void showMonthSummary(ArrayList<String> monthList, int classesAttended, int totalClasses) {
        // The summary shows only when there is at least one class; for example, 7 attended of 10
        // fills classes_attended with 7 and 10, while 0 total hides the line.
        tv_summary.setText(totalClasses > 0 ? getString(R.string.classes_attended, classesAttended, totalClasses) : "");
        tv_summary.setVisibility(totalClasses > 0 ? View.VISIBLE : View.GONE);
        // A new month adapter is built for each reply, so a repeated reply replaces the strip
        // instead of adding to it.
        VerticalMonthListAdapter months = new VerticalMonthListAdapter(presenter.buildDayModels(monthList), new AttendanceMonthListener(this));
        rv_months.setAdapter(months);
        // With no months, no month gets picked, so the class list is cleared here instead of
        // keeping rows shown before.
        if (monthList.isEmpty()) {
            classesAdapter.setClasses(new ArrayList<>());
        } else {
            // Picks the first month of the strip so a month's classes are on screen without a tap.
            months.select(0);
        }
    }

    @Override
    public void showStudentAttendances(ArrayList<StudentAttendance> studentAttendances) {
        classesAdapter.setClasses(studentAttendances);
    }

    public void openFeedback(StudentAttendance attendance) {
        // Shown in the child fragment manager so that PostFeedbackFragment's
        // requireParentFragment() returns this fragment, whose presenter and batch code it uses.
        PostFeedbackFragment.newInstance(attendance).show(getChildFragmentManager(), PostFeedbackFragment.TAG);
    }

    @Override
    public void showFeedbackSaved(StudentAttendance studentAttendance) {
        // The saved class takes the place of the old one with the same date, so its rating shows
        // and its rate control hides when the row is next bound.
        classesAdapter.replace(studentAttendance);
        showMessage(getString(R.string.feedback_saved));
    }

    @Override
    public void showRetry() {
        // Only redraws the current rows; nothing is fetched again.
        classesAdapter.notifyDataSetChanged();
    }
}
