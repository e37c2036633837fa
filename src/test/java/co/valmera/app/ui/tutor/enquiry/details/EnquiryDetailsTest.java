/*
 * Drives one enquiry's details screen, opened from the list's third row. It changes the status,
 * adds a demo, marks a call done and deletes the enquiry. It also checks that a follow-up in the
 * past is refused and that the enquirer can be added to a batch as a student. Each effect is
 * checked on screen and in the backend's enquiries, enquiryActivities or batches arrays, using
 * record to find entries by id.
 */
package co.valmera.app.ui.tutor.enquiry.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.tutor.enquiry.EnquiryTestBase;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * One enquiry's status, calls and demos, and deleting it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryDetailsTest extends EnquiryTestBase {

    /**
     * Kiran Mehta's enquiry (the list's last row), opened from the list.
     */
    private EnquiryDetailsActivity openKiran() {
        EnquiriesActivity list = openEnquiries("9876543210");
        // Row index 2 is the third and last row of the list.
        click(row(list.rv_enquiries, 2).findViewById(R.id.ll_enquiry));
        return start(EnquiryDetailsActivity.class, next(list));
    }

    private static String activityRow(EnquiryDetailsActivity details, int position) {
        return ((TextView) row(details.rv_activities, position).findViewById(R.id.tv_activity)).getText().toString();
    }

    @Test
    public void tutorChangesTheStatusPlansADemoMarksTheCallDoneAndDeletesTheEnquiry() {
        EnquiryDetailsActivity details = openKiran();
        assertEquals("Kiran Mehta", details.tv_name.getText().toString());
        assertEquals("Open", details.tv_status.getText().toString());
        assertEquals("Add a call, 10 Jan 2099 10:00 AM", activityRow(details, 0));

        click(details.tv_status);
        // The status dialog holds its own recycler view, and its row 1 is the "Interested" status.
        click(row(((RecyclerView) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_statuses)), 1));
        assertEquals("Interested", details.tv_status.getText().toString());
        assertEquals("interested", record("enquiries", 1).get("status").getAsString());

        click(details.tv_add_demo);
        // Month index 1 shows as Feb, and hour 17:30 is displayed in 12-hour form as 05:30 PM.
        pickDateTime(2099, 1, 3, 17, 30);
        // The new demo activity takes id 3 after the two activities already stored.
        assertEquals("2099-02-03 17:30:00", record("enquiryActivities", 3).get("time").getAsString());
        assertEquals("Add a demo, 03 Feb 2099 05:30 PM", activityRow(details, 1));

        click(row(details.rv_activities, 0).findViewById(R.id.tv_mark_done));
        assertEquals("done", record("enquiryActivities", 1).get("status").getAsString());
        // Marking the call done removes its row, so the list falls from two activities to one.
        assertEquals(1, details.activitiesAdapter.getItemCount());

        click(details.iv_delete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the delete removes the enquiry and its activities together.
        assertNull(record("enquiries", 1));
        assertNull(record("enquiryActivities", 3));
        assertTrue(details.isFinishing());
    }

    @Test
    public void aFollowUpAlreadyPastIsRefusedAndNothingIsPlanned() {
        EnquiryDetailsActivity details = openKiran();
        click(details.tv_add_call);
        pickDateTime(2020, 0, 1, 10, 0);
        // A time in the past is refused with a snackbar, and the activity count stays at 2.
        assertEquals(details.getString(R.string.enquiry_time_past), snackbar(details));
        assertEquals(2, backend.data().getAsJsonArray("enquiryActivities").size());
        // The placeholder stays hidden because the enquiry's earlier activities remain.
        assertEquals(View.GONE, details.tv_no_activities.getVisibility());
    }

    @Test
    public void enquirerJoinsThePickedBatchAsAStudent() {
        EnquiryDetailsActivity details = openKiran();
        click(details.tv_add_to_batch);
        AlertDialog batches = (AlertDialog) ShadowDialog.getLatestDialog();
        // The shadow clicks list item 1 to choose a batch, and the positive button confirms the
        // join.
        shadowOf(batches.getListView()).performItemClick(1);
        click(batches.getButton(DialogInterface.BUTTON_POSITIVE));
        int studentId = backend.findUser("9811100001").get("studentId").getAsInt();
        for (com.google.gson.JsonElement batch : backend.data().getAsJsonArray("batches")) {
            String code = batch.getAsJsonObject().get("batchCode").getAsString();
            // The check runs both ways: the student id must appear in the PHY11B batch and in no
            // other batch.
            assertEquals(code.equals("PHY11B"), batch.getAsJsonObject().getAsJsonArray("students").toString().contains("\"studentId\":" + studentId));
        }
    }
}
