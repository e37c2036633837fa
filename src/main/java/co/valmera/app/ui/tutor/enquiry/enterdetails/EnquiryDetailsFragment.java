/*
 * Holds the enquiry form: initViews fills the fields and the three spinners from the enquiry in
 * the arguments, or leaves them blank when that is null. enquiryCalendar holds the follow-up
 * moment: the date and time pickers open at its values, getEnquiryCalendar exposes it to the
 * listener classes, and onDoneClicked formats it into the follow-up time. The static methods
 * taking the fragment let those listener classes reach private state. onDoneClicked validates,
 * copies every field into enquiry, creating it if needed, and passes it to the host
 * AddEnquiryActivity.
 */
package co.valmera.app.ui.tutor.enquiry.enterdetails;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.Selectable;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;

import app.base.BaseFragment;
import app.deeplink2.DateUtils;
import app.enquiry.details.mvp.EnquiryDetailsMvpPresenter;
import app.enquiry.details.mvp.EnquiryDetailsMvpView;
import app.payment.dialog.SourcePresenter;

import butterknife.ButterKnife;

import enquiry.enterdetails.listeners.DatePickListener;
import enquiry.enterdetails.listeners.EnquiryFollowupAdapter;
import enquiry.enterdetails.listeners.EnquiryStatusSpinnerAdapter;
import enquiry.enterdetails.listeners.EnquiryStatusSpinnerListener;
import enquiry.enterdetails.listeners.FollowupSpinnerListener;
import enquiry.enterdetails.listeners.SourceDialogListener;
import enquiry.enterdetails.listeners.SourceSpinnerListener;
import enquiry.enterdetails.listeners.TimePickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The form of an enquiry, new or to edit: name and mobile (typed or from the contacts), subject,
 * source (one of the list or a new one), status, the next follow-up and its time, the tutor it is
 * assigned to and notes. Done hands the enquiry to AddEnquiryActivity.
 */
public class EnquiryDetailsFragment extends BaseFragment {

    /**
     * Ties the contact pick started in onPickContactClicked to its result in onActivityResult.
     */
    private static final int REQUEST_CONTACT = 1;

    public EnquiryDetailsMvpPresenter<EnquiryDetailsMvpView> presenter;
    public EditText et_name;
    public EditText et_mobile;
    public EditText et_subject;
    public EditText et_notes;
    public TextView tv_select_source;
    public Spinner spinner_source;
    public TextView tv_select_enquiry;
    public Spinner spinner_status;
    public TextView tv_select_follow_up;
    public Spinner spinner_follow_up;
    public View ll_select_date;
    public TextView tv_select_date;
    public TextView tv_assign_lead;
    public TextView tv_pick_contact;
    public CheckBox cb_send_sms;
    public Button btn_done;

    /**
     * Null for a new enquiry until a lead is assigned or Done passes its checks; both create one,
     * and later changes keep using that same object.
     */
    private Enquiry enquiry;
    private final Calendar enquiryCalendar = Calendar.getInstance();
    private ArrayList<EnquiryStatus> statuses;
    private ArrayList<EnquiryFollowup> followups;
    private ArrayList<String> sources;
    /**
     * Empty until setTutors is called, so the assign dialog lists no names before then.
     */
    private ArrayList<? extends Selectable> tutors = new ArrayList<>();
    private SourcePresenter sourceDialog;

    /**
     * A form for a new enquiry (null) or filled with the one to edit.
     */
    public static EnquiryDetailsFragment newInstance(Enquiry enquiry) {
        Bundle args = new Bundle();
        // The same key initViews reads back; a null enquiry is stored as null and means a new one.
        args.putParcelable("param_enquiry", enquiry);
        EnquiryDetailsFragment fragment = new EnquiryDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enquiry_details, container, false);
        // Binding fills every view field listed in EnquiryDetailsFragment_ViewBinding and wires
        // their clicks; setUnbinder keeps the Unbinder for the base fragment.
        setUnbinder(ButterKnife.bind(this, view));
        getComponent().inject(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        enquiry = requireArguments().getParcelable("param_enquiry");
        // follow-ups are planned to the minute
        enquiryCalendar.set(Calendar.SECOND, 0);
        statuses = EnquiryStatus.getStatuses(requireContext());
        followups = EnquiryFollowup.getFollowups(requireContext());
        // Copied into an ArrayList because the edit path below may insert into it, and
        // Arrays.asList alone gives a fixed-size list.
        sources = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.enquiry_sources)));
        if (enquiry != null) {
            et_name.setText(enquiry.getName());
            et_mobile.setText(enquiry.getMobile());
            et_subject.setText(enquiry.getSubject());
            et_notes.setText(enquiry.getNotes());
            cb_send_sms.setChecked(enquiry.getSendSms());
            tv_assign_lead.setText(enquiry.getAssignedLeadName());
            tv_select_source.setText(enquiry.getSource());
            // A saved source missing from the resource list goes in just before its last entry,
            // keeping that entry last: with four entries it is inserted at index 3 and the old
            // last one moves to index 4.
            if (enquiry.getSource() != null && !sources.contains(enquiry.getSource())) {
                sources.add(sources.size() - 1, enquiry.getSource());
            }
            if (enquiry.getRecentFollowUpTime() != null) {
                // The stored time is parsed with the app's date format, then shown in 12-hour form
                // such as "02:05 PM" followed by month, day and year.
                enquiryCalendar.setTime(DateUtils.parseDate(enquiry.getRecentFollowUpTime(), getString(R.string.valmera_date_format)));
                tv_select_date.setText(DateUtils.formatDate(enquiryCalendar.getTime(), "hh:mm aa MMM dd, yyyy"));
            }
        }
        spinner_source.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, sources));
        spinner_status.setAdapter(new EnquiryStatusSpinnerAdapter(requireContext(), statuses));
        spinner_follow_up.setAdapter(new EnquiryFollowupAdapter(requireContext(), followups));
        if (enquiry != null) {
            // indexOf gives -1 for a value not in the list, so Math.max falls back to the first
            // entry; false sets the selection without animation.
            spinner_source.setSelection(Math.max(0, sources.indexOf(enquiry.getSource())), false);
            // A status code matching no entry falls back to the first status the same way.
            spinner_status.setSelection(Math.max(0, statuses.indexOf(EnquiryStatus.find(statuses, enquiry.getStatus()))), false);
            // Starts at 1 because position 0 means no follow-up, as onDoneClicked reads it; there
            // is no break, so if several entries share the value the last one wins.
            for (int i = 1; i < followups.size(); i++) {
                if (followups.get(i).getValue().equals(enquiry.getRecentFollowUpType())) {
                    spinner_follow_up.setSelection(i, false);
                }
            }
        }
        // Each listener gets the same list its spinner shows, so a selected position indexes the
        // matching item.
        spinner_source.setOnItemSelectedListener(new SourceSpinnerListener(this, sources));
        spinner_status.setOnItemSelectedListener(new EnquiryStatusSpinnerListener(this, statuses));
        spinner_follow_up.setOnItemSelectedListener(new FollowupSpinnerListener(this, followups));
    }

    /**
     * The organisation's tutors, to assign the enquiry to.
     */
    public void setTutors(ArrayList<? extends Selectable> tutors) {
        // Replaces the list rather than copying it; onAssignLeadClick reads it afresh each time it
        // opens.
        this.tutors = tutors;
    }

    public void showError(String message) {
        onError(message);
    }

    /**
     * performClick opens the spinner's choices as if the spinner itself were tapped, so the label
     * views act as its trigger; the two methods below do the same for status and follow-up.
     */
    public void onSelectSourceClicked() {
        spinner_source.performClick();
    }

    public void onSelectEnquiryeClicked() {
        spinner_status.performClick();
    }

    public void onSelectFollowClicked() {
        spinner_follow_up.performClick();
    }

    public void onSelectDateTimeClicked() {
        // Opens at the calendar's year, month and day; the month is zero-based in both Calendar
        // and DatePickerDialog, so no conversion is needed.
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> new DatePickListener(this).onDatePicked(year, month, day),
                enquiryCalendar.get(Calendar.YEAR), enquiryCalendar.get(Calendar.MONTH), enquiryCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onSelectEnquiryDateClicked() {
        // The date row and the date text open the same picker.
        onSelectDateTimeClicked();
    }

    public void onAssignLeadClick() {
        // names[i] belongs to tutors.get(i), so the dialog's which index finds the chosen tutor in
        // both.
        String[] names = new String[tutors.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = tutors.get(i).getItemName();
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.enquiry_assign_lead)
                .setItems(names, (dialog, which) -> {
                    // Assigning a lead on a new form creates the enquiry here; onDoneClicked then
                    // fills this same object and keeps the lead.
                    if (enquiry == null) {
                        enquiry = new Enquiry();
                    }
                    enquiry.setAssignedLead(Integer.valueOf(tutors.get(which).getItemId()));
                    enquiry.setAssignedLeadName(names[which]);
                    tv_assign_lead.setText(names[which]);
                })
                .show();
    }

    public void onPickContactClicked() {
        // Picks from phone rows rather than whole contacts, so the returned URI points at one
        // number together with its display name.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without a URI leaves the form unchanged.
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try (Cursor cursor = requireContext().getContentResolver().query(data.getData(), new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                // Column 0 is the name and column 1 the number, in the projection's order;
                // try-with-resources closes the cursor even when reading throws.
                if (cursor != null && cursor.moveToFirst()) {
                    et_name.setText(cursor.getString(0));
                    // Non-digits are stripped as onDoneClicked strips them, so "98765-43210"
                    // becomes "9876543210".
                    et_mobile.setText(cursor.getString(1).replaceAll("[^0-9]", ""));
                }
            }
        }
    }

    /**
     * Checks the name and the mobile number, then hands the enquiry to the screen to save.
     */
    public void onDoneClicked() {
        // Every non-digit is removed before the length check: "(987) 654-3210" becomes ten digits
        // and passes, while "+91 98765 43210" becomes twelve and is rejected.
        String mobile = et_mobile.getText().toString().replaceAll("[^0-9]", "");
        // Only the first failing check shows an error, and the enquiry is not touched until both
        // pass.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            showError(getString(R.string.enquiry_err_name));
            return;
        }
        if (mobile.length() != 10) {
            showError(getString(R.string.enquiry_err_mobile));
            return;
        }
        if (enquiry == null) {
            enquiry = new Enquiry();
        }
        // Set on the first successful Done only, and kept through later edits.
        if (enquiry.getCreatedAt() == null) {
            enquiry.setCreatedAt(DateUtils.formatDate(Calendar.getInstance().getTime(), getString(R.string.valmera_date_format)));
        }
        enquiry.setName(et_name.getText().toString().trim());
        enquiry.setMobile(mobile);
        enquiry.setSubject(et_subject.getText().toString().trim());
        // The source comes from the label text, not from the spinner position.
        enquiry.setSource(tv_select_source.getText().toString());
        // The position indexes statuses directly, since the status spinner's adapter was built on
        // this list.
        enquiry.setStatus(statuses.get(spinner_status.getSelectedItemPosition()).getValue());
        int followup = spinner_follow_up.getSelectedItemPosition();
        // Position 0 means no follow-up, which clears both type and time; the time is also null
        // when the date label is still empty.
        enquiry.setRecentFollowUpType(followup > 0 ? followups.get(followup).getValue() : null);
        enquiry.setRecentFollowUpTime(followup > 0 && !TextUtils.isEmpty(tv_select_date.getText())
                ? DateUtils.formatDate(enquiryCalendar.getTime(), getString(R.string.valmera_date_format)) : null);
        enquiry.setNotes(et_notes.getText().toString().trim());
        enquiry.setSendSms(cb_send_sms.isChecked());
        ((AddEnquiryActivity) requireActivity()).onEnquiryEntered(enquiry);
    }

    public static Calendar getEnquiryCalendar(EnquiryDetailsFragment fragment) {
        // Returns the live calendar, not a copy, so changes made through it are what onDoneClicked
        // formats.
        return fragment.enquiryCalendar;
    }

    /**
     * After the day, the time of the follow-up.
     */
    public static void showTimePicker(EnquiryDetailsFragment fragment) {
        // Opens at the calendar's hour and minute; false asks for the 12-hour clock, matching the
        // label's AM/PM format.
        new TimePickerDialog(fragment.requireContext(), (picker, hour, minute) -> new TimePickListener(fragment).onTimePicked(hour, minute),
                fragment.enquiryCalendar.get(Calendar.HOUR_OF_DAY), fragment.enquiryCalendar.get(Calendar.MINUTE), false).show();
    }

    public static void onSelectionChanged(EnquiryDetailsFragment fragment) {
        fragment.hideKeyboard();
    }

    public static void showAddSourceDialog(EnquiryDetailsFragment fragment) {
        // Each call builds a new dialog and replaces the stored one; its listener is given that
        // same instance.
        fragment.sourceDialog = SourcePresenter.newInstance(fragment.getString(R.string.enquiry_new_source), fragment.getString(R.string.enquiry_source_hint),
                fragment.getString(android.R.string.cancel), fragment.getString(android.R.string.ok));
        fragment.sourceDialog.setListener(new SourceDialogListener(fragment, fragment.sourceDialog));
        // Shown on the child fragment manager, so the dialog belongs to this fragment rather than
        // to the activity.
        fragment.sourceDialog.show(fragment.getChildFragmentManager(), SourcePresenter.TAG);
    }
}
