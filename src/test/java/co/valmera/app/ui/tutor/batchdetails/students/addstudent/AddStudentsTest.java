/*
 * Drives every way of adding people from a batch. Students can come from its join requests, from a
 * name and number typed in, from the phone's contacts, or from students who signed up in the app;
 * faculty and fee caretakers come from contacts. The tests also check sharing the batch code. The
 * add screen is always reached from the first batch's students tab, and each result is read back
 * from the backend's data by mobile number or student id.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.PhoneContacts;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding students to a batch: its join requests, a student typed in, students from the phone's
 * contacts and from the app's sign-ups, sharing its code; and faculty and caretakers from contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class AddStudentsTest extends BatchDetailsTestBase {

    private AddStudentsActivity openAddStudents() {
        StudentsFragment students = page(openBatch(0, true), StudentsFragment.class);
        click(students.getView().findViewById(R.id.tv_add_student));
        // Starts the add screen from the intent the tab's activity launched when the add button
        // was tapped.
        return start(AddStudentsActivity.class, next(students.requireActivity()));
    }

    /**
     * Picks the contacts at these places of the list, and taps done.
     */
    private static void pick(AddStudentFromContactsActivity screen, int... positions) {
        SelectContactsFragment contacts = (SelectContactsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_contacts);
        for (int position : positions) {
            // Each tap on a row selects that contact; the positions follow the list order of the
            // seeded contacts.
            click(row(contacts.rvContacts, position));
        }
        // Done is tapped even when no positions are given, which is how an empty pick is tested.
        click(contacts.getView().findViewById(R.id.btn_done));
    }

    private JsonObject user(String mobile) {
        return backend.findUser(mobile);
    }

    @Test
    public void joinRequestIsAcceptedAndTheCodeShared() {
        AddStudentsActivity add = openAddStudents();
        click(row(add.rv_requests, 0).findViewById(R.id.tv_accept));
        assertEquals("current", student(batch("MATH10A"), 41).get("status").getAsString());
        // The join-requests header is hidden once the last request is accepted.
        assertEquals(View.GONE, add.tv_join_requests.getVisibility());
        click(add.tv_batch_code);
        // The shared text is inside the started intent's EXTRA_INTENT extra, as with a chooser,
        // and names the batch and its code.
        Intent share = next(add).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join Maths 10 A on Valmera with the batch code MATH10A", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void studentTypedInIsAddedAndOneOfTheBatchIsNot() {
        AddStudentsActivity add = openAddStudents();
        click(add.findViewById(R.id.tv_add_manually));
        AddContactManuallyActivity manual = start(AddContactManuallyActivity.class, nextForResult(add));
        click(manual.findViewById(R.id.btn_add_student));
        // Submitting with no name sets an error on the name field and adds nobody.
        assertEquals("Enter the student's name", manual.et_name.getError().toString());
        manual.et_name.setText("Ravi Kumar");
        manual.et_mobile.setText("98765 00001");
        click(manual.findViewById(R.id.btn_add_student));
        // The typed number "98765 00001" is stored with its spaces removed and 91 in front. It
        // belongs to a student already in the batch, so it is listed as not added and the screen
        // stays open.
        assertEquals("Not added:\nRavi Kumar (919876500001)", ((android.widget.TextView) manual.findViewById(R.id.tv_invalid_contacts)).getText().toString());
        assertFalse(manual.isFinishing());

        manual.et_name.setText("Kabir Das");
        manual.et_mobile.setText("98765 00011");
        click(manual.findViewById(R.id.btn_add_student));
        assertTrue(manual.isFinishing());
        // A new number creates a user whose studentId is then found in the batch as current.
        assertEquals("current", student(batch("MATH10A"), user("9876500011").get("studentId").getAsInt()).get("status").getAsString());
    }

    @Test
    public void studentsFacultyAndCaretakersComeFromThePhonesContacts() {
        // Seeds two contacts whose numbers are written in different formats, to check that both
        // normalise to ten digits.
        PhoneContacts.put(new String[]{"Kabir Das", "+91 98765 00011"}, new String[]{"Sara Thomas", "98765-00012"});
        // Permission is granted before the screen opens, so the contacts list loads at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddStudentsActivity add = openAddStudents();
        click(add.findViewById(R.id.tv_add_from_contacts));
        AddStudentFromContactsActivity fromContacts = start(AddStudentFromContactsActivity.class, nextForResult(add));
        pick(fromContacts);
        // Done with nothing picked shows a toast and keeps the screen open.
        assertEquals("Select at least one contact", ShadowToast.getTextOfLatestToast());
        pick(fromContacts, 0);
        assertTrue(fromContacts.isFinishing());
        assertTrue(student(batch("MATH10A"), user("9876500011").get("studentId").getAsInt()) != null);

        // The picker is started directly for faculty, reusing the batch extra the add screen was
        // given.
        fromContacts = start(AddStudentFromContactsActivity.class, AddStudentFromContactsActivity.getIntent(add,
                add.getIntent().getParcelableExtra(AddStudentsActivity.PARAM_BATCH), AddStudentFromContactsActivity.TYPE_FACULTY));
        pick(fromContacts, 1);
        // The second contact, written "98765-00012", is stored as co-owner index 1 with the dash
        // removed.
        assertEquals("9876500012", batch("MATH10A").getAsJsonArray("coowners").get(1).getAsJsonObject().get("mobile").getAsString());
        // Caretakers are not tied to a batch, so no batch is passed.
        fromContacts = start(AddStudentFromContactsActivity.class, AddStudentFromContactsActivity.getIntent(add, null,
                AddStudentFromContactsActivity.TYPE_CARETAKER));
        pick(fromContacts, 1);
        com.google.gson.JsonArray caretakers = backend.data().getAsJsonArray("feeCaretakers");
        // The newest caretaker is read from the end of the backend's list.
        assertEquals("Sara Thomas", caretakers.get(caretakers.size() - 1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void signedUpStudentsArePickedIntoTheBatch() {
        // a student who signed up in the app and is in no batch yet
        backend.data().getAsJsonArray("users").add(com.google.gson.JsonParser.parseString(
                "{\"id\": 204, \"name\": \"Neha Singh\", \"mobile\": \"9876500007\", \"type\": 2, \"signedUp\": 1, \"studentId\": 24}"));
        // The user added above is the only signed-up student not in a batch, so the sign-ups list
        // must show exactly one row.
        AddStudentsActivity add = openAddStudents();
        click(add.findViewById(R.id.tv_add_from_signups));
        SignUpsActivity signUps = start(SignUpsActivity.class, nextForResult(add));
        assertEquals(1, signUps.rv_signups.getAdapter().getItemCount());
        click(signUps.findViewById(R.id.tv_add_to_batch));
        // Adding with nobody picked shows a snackbar and keeps the screen open.
        assertEquals("Pick the students to add", snackbar(signUps));
        click(row(signUps.rv_signups, 0));
        click(signUps.findViewById(R.id.tv_add_to_batch));
        assertTrue(signUps.isFinishing());
        // Student 24 is now in the batch as current, having been picked from sign-ups.
        assertEquals("current", student(batch("MATH10A"), 24).get("status").getAsString());
    }
}
