/*
 * Covers the add-enquiry form when it succeeds and when it is refused. The first test fills the
 * form, adds a new source through the source spinner's dialog, plans a follow-up and assigns a
 * tutor. It then checks the new records in the enquiries, sources and activities arrays, the
 * refreshed list, the details screen and an edit round trip. The second test checks that an empty
 * source and a missing name are refused. It then logs in as a tutor whose add button shows a
 * message instead of opening the form.
 */
package co.valmera.app.ui.tutor.enquiry.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.ui.tutor.enquiry.EnquiryTestBase;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import app.payment.dialog.SourcePresenter;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Adding an enquiry (a new source, a follow-up, the tutor it goes to) and editing it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddEnquiryTest extends EnquiryTestBase {

    private static void shift(Spinner spinner, int position) {
        // setSelection delivers its listener call through the main looper, and idling runs it. For
        // the source spinner at position 4, that call opens the new-source dialog.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog sourceDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tutorAddsAnEnquiryFromANewSourceAndThenEditsIt() {
        EnquiriesActivity list = openEnquiries("9876543210");
        click(list.tv_add_enquiry);
        Intent addIntent = next(list);
        AddEnquiryActivity add = start(AddEnquiryActivity.class, addIntent);
        EnquiryDetailsFragment form = add.fragment;
        form.et_name.setText("Neha Joshi");
        form.et_mobile.setText("98111 00009");
        form.et_subject.setText("Biology");
        shift(form.spinner_source, 4);
        ((SourcePresenter) form.getChildFragmentManager().findFragmentByTag(SourcePresenter.TAG)).et_input.setText("Newspaper");
        // The positive button puts the typed source into the field and creates source record 4.
        click(sourceDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Newspaper", form.tv_select_source.getText().toString());
        // Status position 1 is stored as "interested".
        shift(form.spinner_status, 1);
        // Follow-up position 1 is the choice stored as an activity of type "call", and it makes
        // the date field pick a time as well.
        shift(form.spinner_follow_up, 1);
        click(form.tv_select_date);
        // Month index 2 is stored as "-03-" in the follow-up time.
        pickDateTime(2098, 2, 4, 11, 0);
        click(form.tv_assign_lead);
        // List item 1 is the tutor with id 12, whose name the details screen later shows as
        // assigned.
        chooseItem(1);
        click(form.btn_done);

        // The new enquiry is expected to take id 5, after the enquiries already present.
        JsonObject added = record("enquiries", 5);
        assertEquals("Neha Joshi", added.get("name").getAsString());
        // The space typed into the mobile number is removed before it is stored.
        assertEquals("9811100009", added.get("mobile").getAsString());
        assertEquals("interested", added.get("status").getAsString());
        assertEquals(12, added.get("assignedLead").getAsInt());
        assertEquals("2098-03-04 11:00:00", added.get("recentFollowUpTime").getAsString());
        assertEquals("Newspaper", record("enquirySources", 4).get("name").getAsString());
        assertEquals("call", record("enquiryActivities", 3).get("type").getAsString());
        assertTrue(add.isFinishing());

        // Delivering the result and idling refreshes the list, which puts the new enquiry at the
        // top.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Neha Joshi", names(list).get(0));
        click(row(list.rv_enquiries, 0).findViewById(R.id.ll_enquiry));
        EnquiryDetailsActivity details = start(EnquiryDetailsActivity.class, next(list));
        assertEquals("Assigned to Vikram Shah", details.tv_assigned_lead.getText().toString());
        click(details.tv_edit_details);
        Intent editIntent = next(details);
        AddEnquiryActivity edit = start(AddEnquiryActivity.class, editIntent);
        assertEquals("Newspaper", edit.fragment.tv_select_source.getText().toString());
        edit.fragment.et_notes.setText("Call after 6 pm");
        click(edit.fragment.btn_done);
        // Saving the edit stores the notes and keeps the source chosen earlier.
        assertEquals("Call after 6 pm", record("enquiries", 5).get("notes").getAsString());
        assertEquals("Newspaper", record("enquiries", 5).get("source").getAsString());
        shadowOf(details).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("Call after 6 pm", details.tv_notes.getText().toString());
    }

    @Test
    public void aFormWithoutANameOrWithAnEmptySourceIsRefusedAndATutorWithoutProCannotAdd() {
        EnquiriesActivity list = openEnquiries("9876543210");
        click(list.tv_add_enquiry);
        AddEnquiryActivity add = start(AddEnquiryActivity.class, next(list));
        shift(add.fragment.spinner_source, 4);
        click(sourceDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button with empty input leaves the dialog showing and reports the error in
        // a snackbar.
        assertTrue(sourceDialog().isShowing());
        assertEquals("Empty source entered !!", snackbar(add));
        // The negative button closes the source dialog so the form can be used again.
        click(sourceDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        add.fragment.et_mobile.setText("9811100009");
        click(add.fragment.btn_done);
        assertEquals(add.getString(R.string.enquiry_err_name), snackbar(add));
        // A missing name is refused with a snackbar, and no enquiry 5 is stored.
        assertNull(record("enquiries", 5));

        // Logging out comes before the second login.
        logOut();
        EnquiriesActivity other = openEnquiries("9876500004");
        // This tutor sees only their own single enquiry.
        assertEquals(Arrays.asList("Sneha Iyer"), names(other));
        click(other.tv_add_enquiry);
        // next returns null here, which shows the add button started no activity.
        assertNull(next(other));
        assertEquals(other.getString(R.string.enquiry_premium_only), snackbar(other));
    }
}
