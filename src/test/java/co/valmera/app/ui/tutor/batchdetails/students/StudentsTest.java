/*
 * Drives the students tab of the first batch's details screen. The tests cover its list of
 * students, filtering by search, opening a student, and the join-request list reached through
 * tv_students_type. Accepts and rejects on that list are checked against the backend's batch
 * record, including when the request has already been answered or the stored session token has
 * gone stale.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A batch's students tab: its students searched and opened, and the students asking to join it
 * accepted or turned down.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentsTest extends BatchDetailsTestBase {

    private static String name(StudentsFragment students, int position) {
        // Reads the shown name of a row so assertions compare what the user sees, in list order.
        return ((TextView) row(students.rv_students, position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void studentsTabListsSearchesOpensAndAcceptsAJoinRequest() throws Exception {
        BatchDetailsActivity details = openBatch(0, true);
        StudentsFragment students = page(details, StudentsFragment.class);
        assertEquals("Ravi Kumar", name(students, 0));
        assertEquals("Anu Kumar", name(students, 1));
        click(row(students.rv_students, 0));
        // Tapping a student starts StudentDetailsActivity; only the intent's target class is
        // checked.
        assertEquals(StudentDetailsActivity.class.getName(), next(details).getComponent().getClassName());

        students.search_view.setQuery("anu", false);
        // The count is read only after afterTyping, since the list is filtered after the query
        // changes. The lowercase query "anu" leaves exactly one match.
        afterTyping();
        assertEquals(1, students.rv_students.getAdapter().getItemCount());
        assertEquals("Anu Kumar", name(students, 0));
        // Clears the query through the presenter so the request list below is not filtered by the
        // earlier search.
        students.presenter.setSearchQuery(null);

        // Switches the same list from current students to join requests.
        click(students.tv_students_type);
        assertEquals("Imran Ali", name(students, 0));
        click(row(students.rv_students, 0).findViewById(R.id.tv_accept));
        assertEquals("Student added to the batch", ShadowToast.getTextOfLatestToast());
        assertEquals("current", student(batch("MATH10A"), 41).get("status").getAsString());
        // An accepted student leaves the request list, which is now empty.
        assertEquals(0, students.rv_students.getAdapter().getItemCount());
    }

    @Test
    public void anAnsweredRequestIsRefusedAndATurnDownIsSentAgainOnceTheSessionIsRenewed() {
        BatchDetailsActivity details = openBatch(0, true);
        StudentsFragment students = page(details, StudentsFragment.class);
        click(students.tv_students_type);
        // The request is answered in the backend behind the screen's back, so the accept that
        // follows must be refused.
        student(batch("MATH10A"), 41).addProperty("status", "current");
        click(row(students.rv_students, 0).findViewById(R.id.tv_accept));
        assertEquals("This student is not asking to join", snackbar(details));

        student(batch("MATH10A"), 41).addProperty("status", "requested");
        // A stale token is written before rejecting. The reject still reaching the backend shows
        // the request is sent again once the session is renewed.
        details.getSharedPreferences("valmera_pref", 0).edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        click(row(students.rv_students, 0).findViewById(R.id.tv_reject));
        // A rejected request removes the student's entry from the batch entirely rather than
        // giving it another status.
        assertNull(student(batch("MATH10A"), 41));
        assertEquals("Request turned down", ShadowToast.getTextOfLatestToast());
    }
}
