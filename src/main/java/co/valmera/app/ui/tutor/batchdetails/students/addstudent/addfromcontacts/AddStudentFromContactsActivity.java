/*
 * Reads a batch and a type from its intent, shows a contact picker fragment, and hands the picked
 * contacts to the presenter's add method for that type. The presenter calls back through the view
 * methods: getBatchId and getCountryCode supply request data, showInvalidContacts lists the
 * contacts that failed, and onAddComplete or onParentAdded set RESULT_OK and close. Subclasses
 * change the layout, injection and title through getLayout, inject and getScreenTitle, which
 * onCreate calls.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;

import app.addstudents.contacts.AddContactsMvpView;
import app.addstudents.contacts.AddContactsPresenterContract;
import app.deeplink2.DateUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Adds people from the phone's contacts: students or faculty to a batch (PARAM_BATCH), or the
 * tutor's fee or enquiry caretakers (PARAM_TYPE). The contacts that could not be added stay shown;
 * otherwise the screen closes with RESULT_OK.
 */
public class AddStudentFromContactsActivity extends BaseActivity implements AddContactsMvpView, SelectContactsFragment.OnContactsSelectedListener {

    public static final String PARAM_BATCH = "param_batch";
    public static final String PARAM_TYPE = "param_type";
    public static final int TYPE_STUDENT = 0;
    public static final int TYPE_FACULTY = 1;
    public static final int TYPE_CARETAKER = 2;
    public static final int TYPE_ENQUIRY_CARETAKER = 3;
    /**
     * Indexed by the PARAM_TYPE value, so its order must match TYPE_STUDENT through
     * TYPE_ENQUIRY_CARETAKER (0 to 3).
     */
    private static final int[] TITLES = {R.string.add_students, R.string.add_faculty, R.string.add_caretakers, R.string.add_enquiry_caretakers};

    @Inject
    public AddContactsPresenterContract<AddContactsMvpView> presenter;

    protected BatchBaseModel batch;
    protected Unbinder unbinder;
    private TextView tv_invalid_contacts;

    public static Intent getIntent(Context context, BatchBaseModel batch, int type) {
        return new Intent(context, AddStudentFromContactsActivity.class).putExtra(PARAM_BATCH, batch).putExtra(PARAM_TYPE, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that ButterKnife.bind finds the views; inject must come
        // before attachView, which uses the injected presenter.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        inject();
        presenter.attachView(this);
        batch = getIntent().getParcelableExtra(PARAM_BATCH);
        tv_invalid_contacts = findViewById(R.id.tv_invalid_contacts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getScreenTitle());
        // The picker is added only on first creation, because after a restore the fragment manager
        // brings the old one back; a layout without fl_contacts gets no picker.
        if (savedInstanceState == null && findViewById(R.id.fl_contacts) != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_contacts, new SelectContactsFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are unbound, so it cannot reach cleared
        // fields afterwards.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    protected int getLayout() {
        return R.layout.activity_add_from_contacts;
    }

    protected void inject() {
        getActivityComponent().inject(this);
    }

    protected String getScreenTitle() {
        // A missing PARAM_TYPE reads as TYPE_STUDENT; type 2 gives add_caretakers. A value outside
        // 0 to 3 throws ArrayIndexOutOfBoundsException.
        return getString(TITLES[getIntent().getIntExtra(PARAM_TYPE, TYPE_STUDENT)]);
    }

    @Override
    public void onContactsSelected(ArrayList<ContactModel> contacts) {
        // Any type other than 1 to 3, including a missing extra, adds students.
        switch (getIntent().getIntExtra(PARAM_TYPE, TYPE_STUDENT)) {
            case TYPE_FACULTY:
                presenter.addFaculty(contacts);
                break;
            case TYPE_CARETAKER:
                presenter.addCaretakers(contacts);
                break;
            case TYPE_ENQUIRY_CARETAKER:
                presenter.addEnquiryCaretakers(contacts);
                break;
            default:
                presenter.addStudents(contacts);
        }
    }

    @Override
    public String getBatchId() {
        // Returns the batch's code; the batch must have been passed in the intent.
        return batch.getBatchCode();
    }

    @Override
    public String getCountryCode() {
        return DateUtils.getCountryCode(this);
    }

    @Override
    public void showInvalidContacts(ArrayList<StudentBaseModel> invalidContacts) {
        // For example, two failed contacts give two contact_row lines joined by newlines inside
        // not_added; a null or empty list clears the text and hides the view.
        ArrayList<String> rows = new ArrayList<>();
        if (invalidContacts != null) {
            for (StudentBaseModel contact : invalidContacts) {
                rows.add(getString(R.string.contact_row, contact.getName(), contact.getMobile()));
            }
        }
        tv_invalid_contacts.setText(rows.isEmpty() ? null : getString(R.string.not_added, TextUtils.join("\n", rows)));
        tv_invalid_contacts.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The screen stays open while some contacts could not be added.
     */
    @Override
    public void onAddComplete() {
        // The result is set before the check, so even when the screen stays open, leaving it
        // returns RESULT_OK. The check reads the visibility left by the last showInvalidContacts
        // call.
        setResult(RESULT_OK);
        if (tv_invalid_contacts.getVisibility() != View.VISIBLE) {
            finish();
        }
    }

    @Override
    public void onCaretakersAdded() {
    }

    @Override
    public void onEnquiryCaretakersAdded() {
    }

    @Override
    public void onParentAdded() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
