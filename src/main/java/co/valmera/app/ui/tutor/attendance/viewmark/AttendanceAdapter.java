/*
 * Backs the student list with a RecyclerView adapter that shows one check box per student.
 * Toggling a box writes 1 or 0 straight into that AttendanceItem, so the list items themselves
 * carry the edited attendance that the fragment reads later. getFilter hands each new filter this
 * adapter, and static accessors expose both lists from outside.
 */
package co.valmera.app.ui.tutor.attendance.viewmark;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.attendance.AttendanceItem;

import app.attendance.viewmark.AttendanceFilter;

import java.util.ArrayList;

/**
 * The students of a date, ticked when present; the search shows those whose name matches.
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> implements Filterable {

    /**
     * The students shown.
     */
    private ArrayList<AttendanceItem> studentList = new ArrayList<>();
    /**
     * All the students, once a search has narrowed the shown ones.
     */
    private ArrayList<AttendanceItem> attendanceList;

    /**
     * Static accessors over both lists that take the adapter as an argument.
     */
    public static ArrayList<AttendanceItem> getStudentList(AttendanceAdapter adapter) {
        return adapter.studentList;
    }

    public static void setStudentList(AttendanceAdapter adapter, ArrayList<AttendanceItem> studentList) {
        adapter.studentList = studentList;
    }

    public static ArrayList<AttendanceItem> getAttendanceList(AttendanceAdapter adapter) {
        return adapter.attendanceList;
    }

    public static void setAttendanceList(AttendanceAdapter adapter, ArrayList<AttendanceItem> attendanceList) {
        adapter.attendanceList = attendanceList;
    }

    public void setStudents(ArrayList<AttendanceItem> students) {
        studentList = students;
        // A new date's students drop any search backup, so attendanceList never refers to an
        // earlier date's list.
        attendanceList = null;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter bound to this adapter.
        return new AttendanceFilter(this);
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttendanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_student, parent, false));
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        AttendanceItem student = studentList.get(position);
        // The listener is removed before setChecked; otherwise a recycled holder's old listener
        // would write this row's state into the student it showed before.
        holder.cb_present.setOnCheckedChangeListener(null);
        holder.cb_present.setText(student.getName());
        // Presence is stored as 1 or 0; any value other than 1 shows unticked.
        holder.cb_present.setChecked(student.getIsPresent() == 1);
        holder.cb_present.setOnCheckedChangeListener((button, checked) -> student.setIsPresent(checked ? 1 : 0));
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }

    public static class AttendanceViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox cb_present;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            cb_present = itemView.findViewById(R.id.cb_present);
        }
    }
}
