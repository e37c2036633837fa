/*
 * Shows the one enquiry passed in the intent and acts on it through the presenter. The user can
 * change its status from a dialog, add calls and demos and mark them done, delete it, edit it,
 * dial or message the enquirer, and add the enquirer to chosen batches. The PARAM_IS_EDITABLE
 * extra controls whether the editing actions are visible and whether the status view is enabled.
 * Most presenter calls carry caretakerTutorId(), and each change sets RESULT_OK so the caller
 * knows to refresh.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryActivity;
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;

import app.deeplink2.AppConstants;
import app.enquiry.details.mvp.EnquiryDeleteDialogListener;
import app.enquiry.details.mvp.EnquiryDetailsMvpPresenter;
import app.enquiry.details.mvp.EnquiryDetailsMvpView;
import app.enquiry.details.mvp.EnquiryStatusSelectionHandler;
import app.payment.dialog.ConfirmDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One enquiry: who and what, its status (changed from a list), the calls and demos still to do
 * (added with a date and time, marked done), deleting it, calling or messaging the enquirer,
 * editing it (AddEnquiryActivity) and adding the enquirer to batches as a student.
 */
public class EnquiryDetailsActivity extends BaseActivity implements EnquiryDetailsMvpView {

    /**
     * Request code for the edit screen. onActivityResult matches on it to take back the edited
     * enquiry.
     */
    public static final int REQUEST_EDIT = 871;
    /**
     * The compose-message screen comes with the messages area; the details hand the enquirer on
     * to it.
     */
    private static final String CREATE_MESSAGE_ACTIVITY = "co.valmera.app.ui.tutor.composemessage.CreateMessageActivity";

    public EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView> presenter;
    public TextView iv_back;
    public TextView iv_edit;
    public TextView iv_delete;
    public TextView tv_name;
    public TextView tv_mobile;
    public TextView tv_status;
    public TextView tv_subject;
    public TextView tv_assigned_lead;
    public TextView tv_notes;
    public TextView tv_edit_details;
    public TextView tv_contact;
    public TextView tv_sms;
    public TextView tv_history;
    public TextView tv_add_call;
    public TextView tv_add_demo;
    public TextView tv_add_to_batch;
    public TextView tv_no_activities;
    public RecyclerView rv_activities;

    public EnquiryActivitiesAdapter activitiesAdapter;
    private Unbinder unbinder;
    private Enquiry enquiry;
    private AppConstants.TutorOption currentTutor;
    /**
     * Built once in onCreate. The status label lookup and the change-status dialog both use this
     * same list.
     */
    private ArrayList<EnquiryStatus> statuses;
    /**
     * Refers to the most recent status dialog and is reachable from outside through
     * getStatusDialog.
     */
    private AlertDialog statusDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_details);
        // Views must be bound before rv_activities and the action views are used below.
        unbinder = ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        enquiry = getIntent().getParcelableExtra("param_enquiry");
        currentTutor = (AppConstants.TutorOption) getIntent().getSerializableExtra("PARAM_CURRENT_TUTOR");
        statuses = EnquiryStatus.getStatuses(this);
        // The adapter takes this activity for strings, for its public presenter and for
        // onActivityDone.
        activitiesAdapter = new EnquiryActivitiesAdapter(this);
        rv_activities.setLayoutManager(new LinearLayoutManager(this));
        rv_activities.setAdapter(activitiesAdapter);
        // A missing extra counts as false. In that case edit, delete, edit details, add call, add
        // demo and add to batch are hidden and the status view is disabled.
        int editable = getIntent().getBooleanExtra("PARAM_IS_EDITABLE", false) ? View.VISIBLE : View.GONE;
        for (View view : new View[]{iv_edit, iv_delete, tv_edit_details, tv_add_call, tv_add_demo, tv_add_to_batch}) {
            view.setVisibility(editable);
        }
        tv_status.setEnabled(editable == View.VISIBLE);
        showEnquiry();
        // Needs both the enquiry and the PARAM_CURRENT_TUTOR extras, because caretakerTutorId
        // dereferences currentTutor.
        presenter.getEnquiryActivities(enquiry.getId(), caretakerTutorId());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The tutor whose enquiry this is, when it is not the caretaker's own (-1).
     */
    private int caretakerTutorId() {
        // For example, current 12 with caretaker 12 gives -1, and current 15 with caretaker 12
        // gives 15.
        return currentTutor.getTutorId() == presenter.getCaretakerTutorId() ? -1 : currentTutor.getTutorId();
    }

    private void showEnquiry() {
        tv_name.setText(enquiry.getName());
        tv_mobile.setText(enquiry.getMobile());
        tv_subject.setText(enquiry.getSubject());
        tv_notes.setText(enquiry.getNotes());
        // With no assigned lead the text is set to null, which leaves the line empty.
        tv_assigned_lead.setText(enquiry.getAssignedLeadName() != null
                ? getString(R.string.enquiry_assigned_to, enquiry.getAssignedLeadName()) : null);
        // An unknown status value leaves the label as it was. Color.parseColor throws
        // IllegalArgumentException for a colour code it cannot parse.
        EnquiryStatus status = EnquiryStatus.find(statuses, enquiry.getStatus());
        if (status != null) {
            tv_status.setText(status.getName());
            tv_status.setTextColor(Color.parseColor(status.getColorCode()));
        }
    }

    @Override
    public void showEnquiryActivities(EnquiryListActivityModel response) {
        // The adapter keeps the response's own list. The empty label shows only when that list has
        // no items.
        activitiesAdapter.setActivities(response.getData());
        tv_no_activities.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from the adapter's rows. RESULT_OK is set right after the request is made, not on a
     * reply.
     */
    public void onActivityDone(EnquiryActivity activity) {
        presenter.updateActivityStatus(enquiry.getId(), activity.getId(), "done", caretakerTutorId());
        setResult(RESULT_OK);
    }

    public void addCallActivityClicked() {
        pickActivityTime("call");
    }

    public void addDemoActivityClicked() {
        pickActivityTime("demo");
    }

    /**
     * Asks for the day, then the time of the call or demo; a time already past is refused.
     */
    private void pickActivityTime(String type) {
        // Both pickers share one Calendar. They open on the current moment, the date picker writes
        // the chosen day into it, and the time picker's check and the saved value both use that
        // day.
        Calendar date = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            date.set(year, month, day);
            new TimePickerDialog(this, (timePicker, hour, minute) -> {
                // The day and the chosen hour and minute go to the check separately, before they
                // are written into date. A refused time adds nothing.
                if (presenter.isTimeInPast(date, hour, minute)) {
                    onError(R.string.enquiry_time_past);
                    return;
                }
                date.set(Calendar.HOUR_OF_DAY, hour);
                date.set(Calendar.MINUTE, minute);
                // Seconds are zeroed, but milliseconds keep whatever value getInstance gave.
                date.set(Calendar.SECOND, 0);
                presenter.addActivity(enquiry.getId(), new EnquiryActivity(type, presenter.formatCalendarDate(date)), caretakerTutorId());
            }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), false).show();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onActivityAdded() {
        showMessage(getString(R.string.enquiry_activity_added));
        setResult(RESULT_OK);
    }

    public void onEditStatusClicked() {
        // Each tap builds a fresh list and dialog, and statusDialog then refers to the newest one.
        // The selection handler receives this activity.
        RecyclerView list = new RecyclerView(this);
        list.setId(R.id.rv_statuses);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new EnquiryStatusAdapter(statuses, new EnquiryStatusSelectionHandler(this)));
        statusDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.enquiry_change_status)
                .setView(list)
                .show();
    }

    @Override
    public void showEnquiryStatus(EnquiryStatus data) {
        // Only the status value is copied into the local enquiry, and then the whole enquiry is
        // redrawn.
        enquiry.setStatus(data.getValue());
        showEnquiry();
        setResult(RESULT_OK);
    }

    public void onEditEnquiryClicked() {
        // The edit screen receives the same enquiry and tutor. Its RESULT_OK intent carries the
        // saved enquiry back.
        startActivityForResult(new Intent(this, AddEnquiryActivity.class)
                .putExtra("param_enquiry", enquiry)
                .putExtra("PARAM_CURRENT_TUTOR", currentTutor), REQUEST_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If data is null or the result is not RESULT_OK, the current enquiry stays. Otherwise the
        // returned enquiry replaces it entirely and the change is passed on to this screen's
        // caller.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            enquiry = data.getParcelableExtra("param_enquiry");
            showEnquiry();
            setResult(RESULT_OK);
        }
    }

    public void onDeleteClicked() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.cancel), getString(R.string.enquiry_delete),
                getString(R.string.enquiry_delete_title), getString(R.string.enquiry_delete_message));
        dialog.setListener(new EnquiryDeleteDialogListener(this, dialog));
        dialog.show(getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public void onEnquiryDeleted() {
        // Sets the result but leaves the screen open. The screen closes through
        // closeEnquiryDetails.
        setResult(RESULT_OK);
    }

    @Override
    public void closeEnquiryDetails() {
        finish();
    }

    public void onContactEnquiryClicked() {
        // ACTION_DIAL only fills the dialer with the tel: number and does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + enquiry.getMobile())));
    }

    public void onSmsEnquiryClicked() {
        // The target screen is named by its class within this app's package. It receives the
        // enquiry id, the mobile number and the same caretaker id used for presenter calls.
        startActivity(new Intent().setClassName(this, CREATE_MESSAGE_ACTIVITY)
                .putExtra("PARAM_ENQUIRY_ID", enquiry.getId())
                .putExtra("PARAM_ENQUIRY_MOBILE", enquiry.getMobile())
                .putExtra("CARETAKER_TUTOR_ID", caretakerTutorId()));
    }

    public void onEnquiryHistoryClicked() {
        // The message shows the creation date, formatted with valmera_date_format, followed by the
        // source.
        showMessage(getString(R.string.enquiry_history_text,
                presenter.formatDisplayDate(enquiry.getCreatedAt(), getString(R.string.valmera_date_format)), enquiry.getSource()));
    }

    /**
     * Making the enquirer a student is part of the premium plan: their batches are offered first.
     */
    public void onAddToBatchClicked() {
        if (!presenter.isPremium()) {
            onError(R.string.enquiry_premium_only);
            return;
        }
        presenter.loadBatchList();
    }

    @Override
    public void showBatches(ArrayList<BatchBaseModel> data) {
        // These arrays run in parallel: names[i] and checked[i] belong to data.get(i), and every
        // entry starts unchecked.
        String[] names = new String[data.size()];
        boolean[] checked = new boolean[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.enquiry_choose_batches)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.add, (dialog, which) -> {
                    ArrayList<BatchBaseModel> chosen = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) chosen.add(data.get(i));
                    }
                    // Pressing Add with nothing ticked shows the batch selection error and does
                    // not call the presenter.
                    if (chosen.isEmpty()) {
                        showBatchSelectionError();
                    } else {
                        presenter.addStudent(enquiry.getName(), enquiry.getMobile(), chosen, enquiry.getId());
                    }
                })
                .show();
    }

    @Override
    public void showBatchSelectionError() {
        onError(R.string.enquiry_batch_selection_error);
    }

    @Override
    public void onStudentAdded() {
        showMessage(getString(R.string.enquiry_student_added));
        setResult(RESULT_OK);
    }

    @Override
    public BaseActivity getActivityContext() {
        return this;
    }

    /**
     * These static accessors let outside classes read private state. getEnquiry returns the live
     * object, not a copy.
     */
    public static Enquiry getEnquiry(EnquiryDetailsActivity activity) {
        return activity.enquiry;
    }

    public static AlertDialog getStatusDialog(EnquiryDetailsActivity activity) {
        return activity.statusDialog;
    }

    public static AppConstants.TutorOption getCurrentTutor(EnquiryDetailsActivity activity) {
        return activity.currentTutor;
    }
}
