/*
 * Declares what an attendance screen asks of its presenter: loading month lists and one month's
 * records, each in a student and a tutor form, posting feedback, formatting dates and turning day
 * strings into calendar day models.
 */
package app.attendance.presenter;

import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.calendarview.VerticalDayModel;

import app.base.MvpPresenter;

import java.util.ArrayList;

public interface AttendanceMvpPresenter<V extends AttendanceView> extends MvpPresenter<V> {
    void fetchAttendanceMonths(String batchCode);

    void fetchTutorMonths(String batchCode, int studentId);

    void fetchTutorMonthAttendance(String batchCode, String month);

    void fetchMonthAttendance(String batchCode, String month);

    String formatAttendanceDate(String attendanceDate);

    void submitFeedback(String batchCode, StudentAttendance studentAttendance);

    /**
     * The result holds one model per input string, in input order.
     */
    ArrayList<VerticalDayModel> buildDayModels(ArrayList<String> monthAttendanceList);

    int getAttendanceMonthCount();
}
