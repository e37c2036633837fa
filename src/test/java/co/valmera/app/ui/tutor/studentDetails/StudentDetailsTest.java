/*
 * Checks a batch student's details screen for a tutor, using the backend data of
 * BatchDetailsTestBase. The screen shows the student's name, status, attendance, batches and
 * parents. Changing the status and removing the student both pass through a confirm dialog and are
 * written to the backend. Calling and messaging start outside screens. A student missing from the
 * batch leaves the screen empty and inert, and the presenter tells the logged-in student apart
 * from others.
 */
package co.valmera.app.ui.tutor.studentDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;

import app.payment.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A student of a batch: their details, made inactive, called and written to, and removed.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentDetailsTest extends BatchDetailsTestBase {

    @Test
    public void studentIsShownMadeInactiveCalledWrittenToAndRemoved() {
        // The first student of the batch is student 21 in batch MATH10A.
        StudentDetailsActivity ravi = openStudent(0);
        assertEquals("Ravi Kumar", ravi.tv_student_name.getText().toString());
        assertEquals("Active in the batch (tap to change)", ravi.tv_status.getText().toString());
        assertEquals("7 present, 1 absent", ravi.tv_attendance.getText().toString());
        assertEquals("Maths 10 A\nPhysics 11 B", ravi.tv_batches.getText().toString());
        // Each tap on the sort control reverses the order of the student's batches.
        click(ravi.findViewById(R.id.tv_sort_batches));
        assertEquals("Physics 11 B\nMaths 10 A", ravi.tv_batches.getText().toString());
        // Gives the parents list a height so that its first row is laid out and can be read and
        // tapped.
        ravi.rv_parents.layout(0, 0, ravi.rv_parents.getWidth(), 1000);
        assertEquals("Meena Kumar", ((TextView) ravi.rv_parents.getChildAt(0).findViewById(R.id.tv_parent_name)).getText().toString());

        // Answering yes in the confirm dialog writes isActive 0 to the backend, and the status
        // label changes to match.
        click(ravi.tv_status);
        answer(ravi.getSupportFragmentManager(), true);
        assertEquals(0, student(batch("MATH10A"), 21).get("isActive").getAsInt());
        assertEquals("Inactive in the batch (tap to change)", ravi.tv_status.getText().toString());

        // Calling starts a tel: intent with the student's number. Messaging a parent opens the
        // chat window with that parent as the participant.
        click(ravi.findViewById(R.id.tv_call_student));
        assertEquals("tel:9876500001", next(ravi).getDataString());
        click(ravi.rv_parents.getChildAt(0).findViewById(R.id.tv_message_parent));
        Intent chat = next(ravi);
        assertEquals("co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity", chat.getComponent().getClassName());
        assertEquals("Meena Kumar", chat.<DbParticipant>getParcelableExtra("Participant_Parcel").getName());

        // Once confirmed, removal drops the student from the batch in the backend and closes the
        // screen.
        click(ravi.findViewById(R.id.tv_remove_student));
        answer(ravi.getSupportFragmentManager(), true);
        assertNull(student(batch("MATH10A"), 21));
        assertTrue(ravi.isFinishing());
    }

    @Test
    public void aStudentNoLongerInTheBatchIsNotShown() {
        StudentsFragment students = page(openBatch(0, true), StudentsFragment.class);
        // The student leaves the backend data after the batch has loaded, so the details screen
        // finds no student to show.
        batch("MATH10A").getAsJsonArray("students").remove(student(batch("MATH10A"), 21));
        StudentDetailsActivity ravi = start(StudentDetailsActivity.class, StudentDetailsActivity.getIntent(students.requireContext(), 21, "MATH10A"));
        assertEquals("No such student in this batch", snackbar(ravi));
        assertEquals("", ravi.tv_student_name.getText().toString());
        // With no student loaded, taps on status, remove and call do nothing: no confirm dialog
        // appears and no intent is started.
        click(ravi.tv_status);
        click(ravi.findViewById(R.id.tv_remove_student));
        click(ravi.findViewById(R.id.tv_call_student));
        assertNull(ravi.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.TAG));
        assertNull(next(ravi));
    }

    @Test
    public void theSignedInStudentIsTheCurrentUser() {
        logIn("ravi@valmera.example");
        StudentDetailsActivity ravi = start(StudentDetailsActivity.class,
                StudentDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), 21, "MATH10A"));
        // isCurrentUser holds for the logged-in account's student id, 21, and not for another
        // student such as 22.
        assertTrue(ravi.presenter.isCurrentUser(21));
        assertFalse(ravi.presenter.isCurrentUser(22));
    }
}
