/*
 * Shows the date's students in a list and turns their ticks into request payloads for the
 * attendance activity. The activity pushes each loaded history in through showStudents, which
 * keeps copies as the saved baseline while the adapter's items take the edits.
 * getAttendancePayload then hands the presenter either the edited list alone, or both lists for
 * comparison.
 */
package co.valmera.app.ui.tutor.attendance.viewmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.attendance.AttendanceItem;

import app.attendance.viewmark.AttendancePresenter;
import app.attendance.viewmark.AttendanceView;
import app.base.BaseFragment;

import com.google.gson.JsonArray;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The students of a batch on the date the attendance screen shows, each ticked present or not.
 */
public class AttendanceFragment extends BaseFragment implements AttendanceView {

    @Inject
    public AttendancePresenter<AttendanceView> presenter;

    public RecyclerView rv_students;

    /**
     * Created once per fragment, so the same adapter and its lists survive a recreated view.
     */
    private final AttendanceAdapter adapter = new AttendanceAdapter();
    /**
     * Copies of the students as loaded, never touched by the check boxes.
     */
    private final ArrayList<AttendanceItem> oldAttendanceList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_students, container, false);
        rv_students = view.findViewById(R.id.rv_students);
        getComponent().inject(this);
        // Injection must come first, since attachView is called on the injected presenter.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        rv_students.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_students.setAdapter(adapter);
        setDataLoaded(true);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    public AttendanceAdapter getAdapter() {
        return adapter;
    }

    /**
     * The students as saved: what an edit is compared with.
     */
    public void showStudents(ArrayList<AttendanceItem> students) {
        oldAttendanceList.clear();
        for (AttendanceItem student : students) {
            // Copied item by item because ticking changes the adapter's items; sharing them would
            // make every comparison find no change.
            oldAttendanceList.add(new AttendanceItem(student));
        }
        adapter.setStudents(students);
    }

    /**
     * Every student's presence, or (changedOnly) that of the students ticked otherwise than saved.
     */
    public JsonArray getAttendancePayload(boolean changedOnly) {
        // While a search narrows the rows, attendanceList holds the full list, so the payload
        // covers every student and not only those shown.
        ArrayList<AttendanceItem> students = AttendanceAdapter.getAttendanceList(adapter) != null
                ? AttendanceAdapter.getAttendanceList(adapter) : AttendanceAdapter.getStudentList(adapter);
        return changedOnly ? presenter.buildChangedPayload(oldAttendanceList, students) : presenter.buildAttendancePayload(students);
    }
}
