/*
 * Hosts the enquiry form fragment in add or edit mode, chosen by whether an enquiry came in the
 * intent, and loads the tutors into the form through the presenter. onEnquiryEntered takes the
 * filled enquiry and asks the presenter to add or edit it. The presenter reports back through
 * onEnquiriesAssigned, which returns the enquiry to the caller with RESULT_OK.
 */
package co.valmera.app.ui.tutor.enquiry.create;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import app.deeplink2.AppConstants;
import app.tutor.enquiry.create.AssignLeadMvpView;
import app.tutor.enquiry.create.EnquiryCreateContract;

import java.util.ArrayList;

/**
 * Adds an enquiry, or saves the changes to one (param_enquiry), through the enquiry form
 * (EnquiryDetailsFragment); the organisation's tutors are loaded to assign it to.
 */
public class AddEnquiryActivity extends BaseActivity implements AssignLeadMvpView {

    public EnquiryCreateContract<AssignLeadMvpView> presenter;
    public EnquiryDetailsFragment fragment;
    private Enquiry editedEnquiry;
    private boolean isEdit;
    private AppConstants.TutorOption currentTutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_enquiry);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // A null extra means add mode. The same null test sets isEdit and picks the title.
        editedEnquiry = getIntent().getParcelableExtra("param_enquiry");
        isEdit = editedEnquiry != null;
        currentTutor = (AppConstants.TutorOption) getIntent().getSerializableExtra("PARAM_CURRENT_TUTOR");
        ((TextView) findViewById(R.id.tv_title)).setText(editedEnquiry != null ? R.string.enquiry_edit : R.string.enquiry_add);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        fragment = EnquiryDetailsFragment.newInstance(editedEnquiry);
        // commitNow attaches the fragment before loadTutors runs, so that showTutors can hand the
        // list to an attached fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_enquiry, fragment).commitNow();
        presenter.loadTutors();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showTutors(ArrayList<? extends Selectable> tutors) {
        fragment.setTutors(tutors);
    }

    /**
     * The form's enquiry, checked: saved for the tutor whose enquiries the list shows.
     */
    public void onEnquiryEntered(Enquiry enquiry) {
        // For example, current tutor 12 with caretaker 12 gives -1, and current tutor 15 with
        // caretaker 12 gives 15. This needs the PARAM_CURRENT_TUTOR extra to be present.
        int caretakerTutorId = currentTutor.getTutorId() == presenter.getCaretakerId() ? -1 : currentTutor.getTutorId();
        if (isEdit) {
            presenter.editEnquiry(enquiry.getId(), enquiry, caretakerTutorId);
        } else {
            presenter.addEnquiry(enquiry, caretakerTutorId);
        }
        // Kept so that onEnquiriesAssigned returns the enquiry as the form entered it, not the one
        // passed in.
        editedEnquiry = enquiry;
    }

    @Override
    public void onEnquiriesAssigned() {
        // The caller reads param_enquiry back, as EnquiryDetailsActivity does for REQUEST_EDIT.
        setResult(RESULT_OK, new Intent().putExtra("param_enquiry", editedEnquiry));
        finish();
    }

    @Override
    public void showRetry() {
    }
}
