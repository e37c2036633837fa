/*
 * Covers the parents list on a student's details screen: adding a parent picked from the phone
 * contacts, editing an existing parent's name and mobile, and removing a parent after a
 * confirmation. A contact is seeded through PhoneContacts, and the contacts permission is granted
 * before the screens open. Results from screens opened for a result are delivered by hand. Checks
 * read users from the backend by their mobile.
 */
package co.valmera.app.ui.tutor.editstudentparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.PhoneContacts;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A student's parents: one added from the phone's contacts, one changed, and one taken off.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentParentsTest extends BatchDetailsTestBase {

    private EditStudentParentActivity editMeena(StudentDetailsActivity ravi) {
        // The recycler view is laid out here with a height of 1000 so that its rows exist as
        // children. Child 0 is the parent being edited.
        ravi.rv_parents.layout(0, 0, ravi.rv_parents.getWidth(), 1000);
        click(ravi.rv_parents.getChildAt(0).findViewById(R.id.tv_edit_parent));
        return start(EditStudentParentActivity.class, nextForResult(ravi));
    }

    @Test
    public void parentIsAddedFromContactsAndChanged() {
        // The contact is seeded before the contacts screen opens so that its list contains this
        // one entry.
        PhoneContacts.put(new String[]{"Raj Kumar", "98765 00013"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        StudentDetailsActivity ravi = openStudent(0);
        click(ravi.findViewById(R.id.tv_add_parent));
        Intent addIntent = nextForResult(ravi);
        AddParentFromContactsActivity add = start(AddParentFromContactsActivity.class, addIntent);
        SelectContactsFragment contacts = (SelectContactsFragment) add.getSupportFragmentManager().findFragmentById(R.id.fl_contacts);
        // The same explicit layout creates the contact rows, so getChildAt(0) is the seeded
        // contact.
        contacts.rvContacts.layout(0, 0, contacts.rvContacts.getWidth(), 1000);
        click(contacts.rvContacts.getChildAt(0));
        click(contacts.getView().findViewById(R.id.btn_done));
        assertTrue(add.isFinishing());
        // The contact's number is stored without its space, and the new parent is linked to
        // student id 21.
        JsonObject raj = backend.findUser("9876500013");
        assertEquals(21, raj.getAsJsonArray("children").get(0).getAsJsonObject().get("id").getAsInt());
        // The result carries no data. RESULT_OK alone is enough for the list to show two parents.
        shadowOf(ravi).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertEquals(2, ravi.rv_parents.getAdapter().getItemCount());

        EditStudentParentActivity meena = editMeena(ravi);
        meena.et_name.setText("");
        click(meena.findViewById(R.id.btn_save_parent));
        // An empty name is reported as an error on the field, and the screen stays open.
        assertEquals("Enter the parent's name", meena.et_name.getError().toString());
        meena.et_name.setText("Meena R Kumar");
        meena.et_mobile.setText("9876500001");
        click(meena.findViewById(R.id.btn_save_parent));
        // A mobile number that belongs to another user is refused with a snackbar.
        assertEquals("This number belongs to another user", snackbar(meena));
        meena.et_mobile.setText("9876500014");
        click(meena.findViewById(R.id.btn_save_parent));
        assertTrue(meena.isFinishing());
        assertEquals("Meena R Kumar", backend.findUser("9876500014").get("name").getAsString());
    }

    @Test
    public void parentIsTakenOffTheStudent() {
        StudentDetailsActivity ravi = openStudent(0);
        EditStudentParentActivity meena = editMeena(ravi);
        click(meena.findViewById(R.id.btn_remove_parent));
        // Declining the confirmation leaves the parent in place and the screen open.
        answer(meena.getSupportFragmentManager(), false);
        assertFalse(meena.isFinishing());
        // The second remove control asks for the same confirmation, and accepting it finishes the
        // screen.
        click(meena.findViewById(R.id.tv_remove_parent));
        answer(meena.getSupportFragmentManager(), true);
        assertTrue(meena.isFinishing());
        // The link is removed on both sides: the student has no parents left, and the other user
        // keeps exactly one child.
        assertEquals(0, backend.findUser("9876500001").getAsJsonArray("parents").size());
        assertEquals(1, backend.findUser("9876500002").getAsJsonArray("children").size());
    }
}
