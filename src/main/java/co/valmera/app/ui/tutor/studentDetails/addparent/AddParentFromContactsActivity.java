/*
 * Reuses the add-student-from-contacts screen to add parents. It keeps the same contact picker but
 * supplies its own injection and title. The selection goes to presenter.addParent together with
 * the student id from the intent.
 */
package co.valmera.app.ui.tutor.studentDetails.addparent;

import android.content.Context;
import android.content.Intent;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;

import java.util.ArrayList;

/**
 * Adds a parent to a student (PARAM_STUDENT_ID) from the phone's contacts: the first contact picked.
 */
public class AddParentFromContactsActivity extends AddStudentFromContactsActivity {

    /**
     * The key string is the same as in StudentDetailsActivity, but it is a separate constant.
     */
    public static final String PARAM_STUDENT_ID = "param_student_id";

    public static Intent getIntent(Context context, int studentId) {
        return new Intent(context, AddParentFromContactsActivity.class).putExtra(PARAM_STUDENT_ID, studentId);
    }

    @Override
    protected void inject() {
        // Injects this subclass itself, so its own injected members are filled.
        getActivityComponent().inject(this);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.add_parent);
    }

    @Override
    public void onContactsSelected(ArrayList<ContactModel> contacts) {
        // Only the first selected contact is used. A missing student id reads as 0.
        presenter.addParent(contacts.get(0), getIntent().getIntExtra(PARAM_STUDENT_ID, 0));
    }
}
