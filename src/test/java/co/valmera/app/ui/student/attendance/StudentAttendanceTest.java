/*
 * One Robolectric test of StudentAttendanceFragment as seen by three users: a student, a parent
 * whose home opens their first child, and a tutor who opens one student's attendance history
 * through StudentDetailsActivity. Each view lists months and the classes in them, with date,
 * status, topic and rating. Only the student gets a rate action, and only on a class not yet
 * rated. The parent sees the same summary with no rate action, and the tutor's copy, hosted in
 * AttendanceActivity, hides the summary.
 */
package co.valmera.app.ui.student.attendance;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.student.batchdetails.StudentBatchTestBase;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A student's attendance by month: the batch's attendance tab of a student and of a parent's
 * child, and a tutor's view of one student.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceTest extends StudentBatchTestBase {

    /**
     * Returns the text of the view with the given id inside a row; the cast fails if that view is
     * not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void studentParentAndTutorSeeTheAttendanceByMonth() {
        StudentAttendanceFragment ravi = openStudentBatchPage("ravi@valmera.example", StudentAttendanceFragment.class);
        // The summary counts the classes attended out of all the batch's classes.
        assertEquals("Attended 2 of 2 classes", ravi.tv_summary.getText().toString());
        assertEquals("Jun 2026", text(row(ravi.rv_months, 0), R.id.tv_month));
        View firstClass = row(ravi.rv_classes, 0);
        assertEquals("08 Jun 2026", text(firstClass, R.id.tv_date));
        assertEquals("Present", text(firstClass, R.id.tv_status));
        assertEquals("Linear equations", text(firstClass, R.id.tv_topic));
        assertEquals("Your rating: 4 / 5", text(firstClass, R.id.tv_rating));
        // A rated class shows its rating and hides the rate action, while the unrated second class
        // still offers it.
        assertEquals(View.GONE, firstClass.findViewById(R.id.tv_rate).getVisibility());
        assertEquals(View.VISIBLE, row(ravi.rv_classes, 1).findViewById(R.id.tv_rate).getVisibility());

        // the parent's home shows their first child, Ravi; a parent rates nothing
        logOut();
        StudentAttendanceFragment child = openStudentBatchPage("9876500002", StudentAttendanceFragment.class);
        assertEquals("Attended 2 of 2 classes", child.tv_summary.getText().toString());
        // The parent gets no rate action even on the unrated class.
        assertEquals(View.GONE, row(child.rv_classes, 1).findViewById(R.id.tv_rate).getVisibility());

        logOut();
        // The tutor reaches the same fragment through the student's details and the attendance
        // history link there.
        StudentDetailsActivity anu = openStudent(1);
        click(anu.findViewById(R.id.tv_attendance_history));
        AttendanceActivity history = start(AttendanceActivity.class, next(anu));
        assertEquals("Attendance: Anu Kumar", history.tv_title.getText().toString());
        StudentAttendanceFragment tutorView = (StudentAttendanceFragment) history.getSupportFragmentManager().findFragmentById(R.id.fl_attendance);
        // Hosted for a tutor, the fragment hides the summary but still lists both classes, with
        // the second marked absent and offering no rate action.
        assertEquals(View.GONE, tutorView.tv_summary.getVisibility());
        assertEquals(2, tutorView.rv_classes.getAdapter().getItemCount());
        assertEquals("Absent", text(row(tutorView.rv_classes, 1), R.id.tv_status));
        assertEquals(View.GONE, row(tutorView.rv_classes, 1).findViewById(R.id.tv_rate).getVisibility());
    }
}
