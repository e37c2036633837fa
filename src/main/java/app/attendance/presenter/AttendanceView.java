/*
 * Declares what the attendance presenter needs from its screen: the student being viewed, the
 * hosting activity for resources, and callbacks that show month summaries, attendance records,
 * saved feedback and showRetry.
 */
package app.attendance.presenter;

import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseActivity;

import app.base.MvpView;

import java.util.ArrayList;

public interface AttendanceView extends MvpView {

    /**
     * A null return makes AttendanceMonthListener choose the non-tutor month request.
     */
    StudentBaseModel getStudent();

    BaseActivity getBaseActivity();

    void showMonthSummary(ArrayList<String> monthList, int classesAttended, int totalClasses);

    void showStudentAttendances(ArrayList<StudentAttendance> studentAttendances);

    void showFeedbackSaved(StudentAttendance studentAttendance);

    void showRetry();

}
