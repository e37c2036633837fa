package app.attendance.viewmark;

import android.widget.Filter;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceAdapter;

import app.deeplink2.DateUtils;

import java.util.ArrayList;

/**
 * Student name filter feature
 */

public class AttendanceFilter extends Filter {

    public final AttendanceAdapter adapter;

    public AttendanceFilter(AttendanceAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Perform filtering in this method, which filters the student list
     *
     * @param constraint The seq. entered for filtering
     * @return the filtered students for which the filterResults are returned
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList<AttendanceItem> tempList = new ArrayList<>();
        // The first filter pass seeds the unfiltered list from the shown list, so later passes
        // always search the full set rather than the last result.
        if (AttendanceAdapter.getAttendanceList(adapter) == null) { // if attendanceList is null, set it with studentList
            AttendanceAdapter.setAttendanceList(adapter, AttendanceAdapter.getStudentList(adapter));
        }
        // A null constraint leaves values null, so publishResults skips the update and the list
        // stays as it is.
        if (constraint != null) {
            if (AttendanceAdapter.getAttendanceList(adapter) != null && AttendanceAdapter.getAttendanceList(adapter).size() > 0) {
                // Add filtered student names in tempList
                for (AttendanceItem student : AttendanceAdapter.getAttendanceList(adapter)) {
                    if (DateUtils.isMatch(student.getName(), String.valueOf(constraint))) {
                        tempList.add(student);
                    }
                }
            }
            // An empty or missing source list yields an empty result, which clears the shown list.
            filterResults.values = tempList;
        }
        return filterResults;
    }

    /**
     * Apply tempList to the studentList and notify the adapter
     * @param constraint the inputted seq. entered for filtering
     * @param results contains the filtered student list
     */
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the shown list with the matches; the full list kept in the attendance list is
        // untouched.
        if (results.values != null) {
            AttendanceAdapter.setStudentList(adapter, (ArrayList<AttendanceItem>) results.values);
            adapter.notifyDataSetChanged();
        }
    }
}
