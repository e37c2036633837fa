/*
 * Reuses the contacts screen's flow with its own layout and title. The typed name and number
 * become a one-contact list passed to onContactsSelected. The intent built by getIntent carries no
 * PARAM_TYPE, so that list goes to presenter.addStudents.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;

import java.util.ArrayList;

/**
 * Adds one student to a batch by the name and mobile number the tutor types.
 */
public class AddContactManuallyActivity extends AddStudentFromContactsActivity {

    public EditText et_name;
    public EditText et_mobile;

    public static Intent getIntent(Context context, BatchBaseModel batch) {
        return new Intent(context, AddContactManuallyActivity.class).putExtra(PARAM_BATCH, batch);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_contact_manually;
    }

    @Override
    protected void inject() {
        // Overridden so that the component's inject is chosen for this subclass's static type.
        getActivityComponent().inject(this);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.add_student_manually);
    }

    public void onAddStudentClicked() {
        String name = et_name.getText().toString().trim();
        // Every non-digit is dropped, so "+91 98765-43210" becomes "919876543210" (12 digits) and
        // passes, while "98765 432" gives 9 digits and fails.
        String mobile = et_mobile.getText().toString().replaceAll("[^0-9]", "");
        // The name is checked first, so only one field shows an error at a time.
        if (name.isEmpty()) {
            et_name.setError(getString(R.string.enter_student_name));
        } else if (mobile.length() < 10) {
            et_mobile.setError(getString(R.string.enter_valid_mobile));
        } else {
            ArrayList<ContactModel> contacts = new ArrayList<>();
            contacts.add(new ContactModel(name, mobile));
            onContactsSelected(contacts);
        }
    }
}
