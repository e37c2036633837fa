/*
 * Shows the organisation's tutors as a single-choice list and sends the chosen tutor together with
 * the enquiry ids handed in by the enquiry list. The presenter delivers tutors to showTutors,
 * which keeps them so that list positions map back to tutors. Success arrives through
 * onEnquiriesAssigned, which finishes with RESULT_OK.
 */
package co.valmera.app.ui.tutor.enquiry.create;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import app.tutor.enquiry.create.AssignLeadMvpView;
import app.tutor.enquiry.create.EnquiryCreateContract;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Assigns the enquiries chosen in the list (PARAM_ENQUIRY_IDS) to one of the organisation's
 * tutors.
 */
public class AssignLeadActivity extends BaseActivity implements AssignLeadMvpView {

    public EnquiryCreateContract<AssignLeadMvpView> presenter;
    public ListView lv_tutors;
    /**
     * Starts empty so the field is never null before the tutors arrive. showTutors replaces it,
     * and a list position indexes into it.
     */
    private ArrayList<? extends Selectable> tutors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_lead);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        lv_tutors = findViewById(R.id.lv_tutors);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_assign).setOnClickListener(view -> onAssignClicked());
        presenter.loadTutors();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showTutors(ArrayList<? extends Selectable> tutors) {
        this.tutors = tutors;
        ArrayList<String> names = new ArrayList<>();
        for (Selectable tutor : tutors) {
            names.add(tutor.getItemName());
        }
        // The names are added in the tutors' order, so row i of the list is tutors.get(i).
        lv_tutors.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
    }

    public void onAssignClicked() {
        int position = lv_tutors.getCheckedItemPosition();
        // If nothing is checked, which is also the case before the tutors load, an error is shown
        // and nothing is sent.
        if (position == ListView.INVALID_POSITION) {
            onError(R.string.enquiry_choose_lead);
            return;
        }
        JsonArray ids = new JsonArray();
        for (int id : getIntent().getIntArrayExtra(EnquiriesActivity.PARAM_ENQUIRY_IDS)) {
            ids.add(id);
        }
        // For enquiry ids 3 and 7 and a tutor whose item id is 12, the body is
        // {"enquiryIds":[3,7],"assignedLead":12}.
        JsonObject body = new JsonObject();
        body.add("enquiryIds", ids);
        body.addProperty("assignedLead", Integer.valueOf(tutors.get(position).getItemId()));
        presenter.assignEnquiries(body);
    }

    @Override
    public void onEnquiriesAssigned() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRetry() {
    }
}
