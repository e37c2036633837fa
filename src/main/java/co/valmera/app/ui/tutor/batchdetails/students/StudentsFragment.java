/*
 * Lists a batch's students in one RecyclerView whose mode follows studentsType: either current
 * students or join requests. A reload resets the presenter's offset, empties the adapter and asks
 * for the first page; showStudentList appends each page that arrives and shows the empty text when
 * nothing is listed. Helper listeners for scrolling, searching and request actions are given this
 * fragment, and the static accessors expose its type, timer, handler, action checker and batch
 * code outside the class. onStatusUpdated reloads the current mode from its first page.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import app.base.BaseFragment;
import app.deeplink2.AppConstants;
import app.tutor.batchstudents.SearchQueryListener;
import app.tutor.batchstudents.StudentListPresenter;
import app.tutor.batchstudents.StudentListView;
import app.tutor.batchstudents.StudentRequestActionListener;
import app.tutor.batchstudents.StudentsScrollListener;

import java.util.Timer;

import javax.inject.Inject;

/**
 * A batch's students tab: its students (paged, searched by name or number) or the students asking
 * to join it, whom the tutor accepts or turns down; a student opens their details.
 */
public class StudentsFragment extends BaseFragment implements StudentListView, BatchDetailsActivity.ReloadableTab {

    public static final String TAB_STUDENTS = "TAB_STUDENTS";
    private static final String PARAM_BATCH = "param_batch";
    /**
     * Compared with studentsType to choose request mode; any other value lists students with the
     * buttons hidden.
     */
    private static final String TYPE_REQUESTED = "requested";

    @Inject
    public StudentListPresenter<StudentListView> presenter;

    public SearchView search_view;
    public TextView tv_search;
    public TextView tv_students_type;
    public TextView tv_no_students;
    public RecyclerView rv_students;

    private BatchBaseModel batch;
    private BatchStudentsAdapter adapter;
    /**
     * Starts at the current-students status, so the first load shows enrolled students.
     */
    private String studentsType = AppConstants.BatchStatus.CURRENT.getValue();
    /**
     * Replaceable through setTimer; onDestroyView cancels whichever Timer is held at that moment.
     */
    private Timer timer = new Timer();
    /**
     * Bound to the main looper, so work posted on it runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Whether the tutor may act on a student now.
     */
    public interface ActionChecker {
        boolean isActionAllowed();
    }

    /**
     * When it returns false it has already shown no_internet_error, so callers only need to stop.
     */
    private final ActionChecker actionChecker = () -> {
        if (isOffline()) {
            return true;
        }
        onError(R.string.no_internet_error);
        return false;
    };

    /**
     * The batch travels in the arguments, so initViews reads it back from there, including after
     * the system recreates the fragment.
     */
    public static StudentsFragment newInstance(BatchBaseModel batch) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_BATCH, batch);
        StudentsFragment fragment = new StudentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static String getStudentsType(StudentsFragment fragment) {
        return fragment.studentsType;
    }

    public static Timer getTimer(StudentsFragment fragment) {
        return fragment.timer;
    }

    public static void setTimer(StudentsFragment fragment, Timer timer) {
        fragment.timer = timer;
    }

    public static Handler getHandler(StudentsFragment fragment) {
        return fragment.handler;
    }

    public static ActionChecker getActionChecker(StudentsFragment fragment) {
        return fragment.actionChecker;
    }

    public static String getBatchCode(StudentsFragment fragment) {
        return fragment.batch.getBatchCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_students, container, false);
        // Binding fills the view fields that initViews later dereferences; the unbinder is handed
        // to the base class.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        // batch stays null until this runs, so fetchStudents and getBatchCode depend on initViews
        // having been called.
        batch = requireArguments().getParcelable(PARAM_BATCH);
        adapter = new BatchStudentsAdapter(requireContext());
        adapter.setRequestActionListener(new StudentRequestActionListener(this));
        // The item listener fires only outside request mode, so it opens the details of an
        // enrolled student with this batch's code.
        adapter.setItemActionListener(student -> startActivity(StudentDetailsActivity.getIntent(requireContext(), student.getStudentId(), batch.getBatchCode())));
        rv_students.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_students.setAdapter(adapter);
        rv_students.addOnScrollListener(new StudentsScrollListener(this));
        search_view.setOnQueryTextListener(new SearchQueryListener(this));
        setDataLoaded(true);
        fetchStudents(true, studentsType);
    }

    @Override
    public void onDestroyView() {
        // Timer.cancel drops the timer's scheduled tasks, and a cancelled Timer accepts no new
        // ones.
        timer.cancel();
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onPermissionsGranted() {
        reload();
    }

    @Override
    public void reload() {
        fetchStudents(true, studentsType);
    }

    /**
     * Loads the first page again (clear) or the next one, of the students of that status.
     */
    public void fetchStudents(boolean clear, String type) {
        if (clear) {
            // Offset reset and adapter clearing happen before the request, so the first page lands
            // in an empty list; without clear, the next page is appended. The mode comes from the
            // type passed, so "requested" turns the buttons on.
            presenter.resetOffset();
            adapter.clear(TYPE_REQUESTED.equals(type));
        }
        presenter.loadBatchStudents(batch.getBatchCode(), type);
    }

    @Override
    public void showStudentList(StudentListModel.StudentList studentListModel) {
        adapter.addStudents(studentListModel.getStudents());
        // Counted after appending, so the empty text shows only when every page so far came back
        // empty.
        tv_no_students.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRequestStatus(boolean status) {
        showToast(getString(status ? R.string.request_accepted : R.string.request_rejected));
    }

    @Override
    public void onStatusUpdated() {
        // Reloads the same mode from its first page, so the list reflects the changed status.
        fetchStudents(true, studentsType);
    }

    public void onAddStudentClicked() {
        startActivity(AddStudentsActivity.getIntent(requireContext(), batch));
    }

    public void onSearchClicked() {
        tv_search.setVisibility(View.GONE);
        search_view.setVisibility(View.VISIBLE);
        search_view.setIconified(false);
    }

    /**
     * Switches between the batch's students and the students asking to join it.
     */
    public void onStudentsTypeClicked() {
        // For example, from "requested" it switches to the current status; from any other value it
        // switches to "requested".
        boolean requests = !TYPE_REQUESTED.equals(studentsType);
        studentsType = requests ? TYPE_REQUESTED : AppConstants.BatchStatus.CURRENT.getValue();
        // The label names the mode the next tap switches to, not the mode being shown.
        tv_students_type.setText(requests ? R.string.show_current_students : R.string.show_join_requests);
        fetchStudents(true, studentsType);
    }
}
