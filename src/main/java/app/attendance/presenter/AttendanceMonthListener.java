/*
 * Passes a month picked in the vertical month list to the fragment's presenter, choosing the
 * request by whether the fragment holds a student.
 */
package app.attendance.presenter;

import co.valmera.app.ui.common.utils.adapter.VerticalMonthListAdapter;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;

public class AttendanceMonthListener implements VerticalMonthListAdapter.OnMonthSelectedListener {
  public final StudentAttendanceFragment fragment;

  public AttendanceMonthListener(StudentAttendanceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMonthSelected(String yearAndMonth) {
    // With no student the plain month request runs; otherwise the tutor request runs, and it reads
    // the student id back through the view's getStudent.
    if (fragment.getStudent() == null) {
      fragment.presenter.fetchMonthAttendance(StudentAttendanceFragment.getBatchCode(fragment), yearAndMonth);
    } else {
      fragment.presenter.fetchTutorMonthAttendance(StudentAttendanceFragment.getBatchCode(fragment), yearAndMonth);
    }
  }
}
