/*
 * Exercises the notification composer as the tutor: the notification panel opens
 * CreateNotificationsActivity, which starts the recipients and landing screens and takes their
 * results back; then it sends, and the stored notification is checked down to a student opening
 * its deeplink. Robolectric does not deliver results between activities, so returnResult hands
 * each child's result intent to its parent and idles the main looper. Other tests check how
 * RecipientAdapter restores a saved selection and how a scheduled notification is moved to a time
 * still to come.
 */
package co.valmera.app.ui.common.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.data.model.notifications.RecipientModel;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.landing.LandingActivity;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.notifications.recipients.RecipientAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A tutor writes a notification, chooses whom it goes to and the screen it opens, and sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateNotificationTest extends AppTestBase {

    /**
     * Finds the row at a position in the RecyclerView with the given id; it is null for rows not
     * laid out.
     */
    private static View row(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Starts the activity that from launched last, taking that started intent.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        return start(type, next(from));
    }

    /**
     * The intent passed must be the one to started, so the parent matches the result to its
     * request; the idle runs the work the result posts on the main thread.
     */
    private static void returnResult(Activity to, Intent started, Activity from) {
        shadowOf(to).receiveResult(started, Activity.RESULT_OK, shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks a day (in the year given) and a time with the schedule's pickers.
     */
    private static void schedule(CreateNotificationsActivity create, int year) {
        // DatePickerDialog months are zero-based, so 0 is the first month; confirming the date
        // opens the time picker, read back as the latest dialog.
        click(create.findViewById(R.id.tv_data_time_schedule));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, 0, 15);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aNotificationGoesToTheStudentsAndParentsOfTheBatchChosen() throws IOException {
        // seven batches, more than the recipients screen lists before "View all"
        JsonArray batches = backend.data().getAsJsonArray("batches");
        // Four copies of the batch at index 2, with new ids, codes and names, bring the list to
        // the seven the adapter count below checks.
        for (int i = 4; i <= 7; i++) {
            JsonObject batch = batches.get(2).getAsJsonObject().deepCopy();
            batch.addProperty("batchId", i);
            batch.addProperty("batchCode", "GEO" + i);
            batch.addProperty("name", "Geometry " + i);
            batches.add(batch);
        }
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        NotificationPanelActivity panel = NotificationCentreTest.openPanel(home);
        click(panel.findViewById(R.id.fab_create_notification));
        CreateNotificationsActivity create = open(panel, CreateNotificationsActivity.class);

        click(create.findViewById(R.id.b_done));
        // With no recipients, sending stops at a toast.
        assertEquals("Select at least one recipient !!", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_notification_text)).setText("Extra class on Sunday");

        click(create.findViewById(R.id.tv_select_recipients));
        // Peeked before open takes it, because returnResult needs this intent to hand the
        // recipients result back.
        Intent recipientsIntent = shadowOf(create).peekNextStartedActivity();
        NotificationRecipientsActivity recipients = open(create, NotificationRecipientsActivity.class);
        click(row(recipients, R.id.rv_user_types, 2));
        click(recipients.findViewById(R.id.tv_view_all_batches));
        Intent allIntent = shadowOf(recipients).peekNextStartedActivity();
        RecipientDetailsActivity all = open(recipients, RecipientDetailsActivity.class);
        assertEquals(7, all.adapter.getItemCount());
        // the count and "Select all" follow the ticks
        CheckBox selectAll = all.findViewById(R.id.cb_select_all);
        TextView selected = all.findViewById(R.id.tv_selected_count);
        // Select all ticks seven; unticking one row brings the count to 6 and clears select all;
        // selecting all again gives 7, and the last click clears them before the search.
        click(selectAll);
        click(row((RecyclerView) all.findViewById(R.id.rv_recipients), 0));
        assertEquals("6 selected", selected.getText().toString());
        assertFalse(selectAll.isChecked());
        click(selectAll);
        assertEquals("7 selected", selected.getText().toString());
        click(selectAll);
        ((SearchView) all.findViewById(R.id.sv_recipients)).setQuery("Physics", false);
        // The search leaves one batch, which the next tap ticks.
        assertEquals(1, all.adapter.getItemCount());
        click(row((RecyclerView) all.findViewById(R.id.rv_recipients), 0));
        click(all.findViewById(R.id.b_done));
        returnResult(recipients, allIntent, all);
        assertEquals("1 batches, 0 courses chosen", ((TextView) recipients.findViewById(R.id.tv_selected_count)).getText().toString());
        click(recipients.findViewById(R.id.b_confirm));
        returnResult(create, recipientsIntent, recipients);
        // The chosen batch comes back as two entries in the composer's recipient list.
        assertEquals(2, create.getRecipientsAdapter().getItemCount());

        click(create.findViewById(R.id.tv_landing_screen));
        Intent landingIntent = shadowOf(create).peekNextStartedActivity();
        LandingActivity landing = open(create, LandingActivity.class);
        // Option index 3 is the course detail screen, as the label asserted after submitting
        // shows.
        click(((RadioGroup) landing.findViewById(R.id.rg_landing_pages)).getChildAt(3));
        LinearLayout params = landing.findViewById(R.id.ll_params);
        click(params.getChildAt(0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The first option of the parameter sheet is the course that ends up as paramOne 501.
        click(((LinearLayout) sheet.findViewById(R.id.ll_param_options)).getChildAt(0));
        assertEquals("Physics for Class 10", ((TextView) params.findViewById(R.id.tvParamName)).getText().toString());
        click(landing.findViewById(R.id.b_submit));
        returnResult(create, landingIntent, landing);
        assertEquals("Opens: COURSE_DETAIL", ((TextView) create.findViewById(R.id.tv_landing_screen)).getText().toString());

        // Permissions are granted before the image button is tapped, and the file is written
        // before its URI is returned as the picked image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(create.findViewById(R.id.iv_add_image));
        File poster = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(create).receiveResult(next(create), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(poster)));
        assertEquals(View.VISIBLE, create.findViewById(R.id.layout_image_atttach).getVisibility());

        click(create.findViewById(R.id.b_done));
        assertEquals("Notification sent", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        JsonArray notifications = backend.data().getAsJsonArray("notifications");
        JsonObject sent = notifications.get(notifications.size() - 1).getAsJsonObject();
        assertEquals("Extra class on Sunday", sent.get("message").getAsString());
        // receivers is stored as a JSON array of user ids.
        assertEquals("[201,301]", sent.get("receivers").toString());
        // deeplink is itself a JSON string, parsed a second time to read the screen and its
        // parameter.
        JsonObject deeplink = JsonParser.parseString(sent.get("deeplink").getAsString()).getAsJsonObject();
        assertEquals("COURSE_DETAIL", deeplink.get("screen").getAsString());
        assertEquals("501", deeplink.get("paramOne").getAsString());
        assertTrue(sent.get("imageUrl").getAsString().startsWith(backend.url() + "files/"));

        // Ravi, a student of the batch, taps it: the course opens
        logOut();
        // A student of the chosen batch logs in; the first panel row is the notification just
        // sent.
        NotificationPanelActivity received = NotificationCentreTest.openPanel(start(StudentHomeActivity.class, logIn("ravi@valmera.example")));
        click(NotificationCentreTest.row(received, 0, 0));
        Intent course = next(received);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        // The course id in the extra is the deeplink's paramOne.
        assertEquals(501, course.getIntExtra("PARAM_COURSE_ID", -1));
    }

    @Test
    public void restoringASavedBatchPutsItFirstAndKeepsEachBatchOnce() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        CreateNotificationsActivity create = open(NotificationCentreTest.openPanel(home), CreateNotificationsActivity.class);
        click(create.findViewById(R.id.tv_select_recipients));
        NotificationRecipientsActivity recipients = open(create, NotificationRecipientsActivity.class);
        RecipientAdapter batches = (RecipientAdapter) ((RecyclerView) recipients.findViewById(R.id.rv_batches)).getAdapter();
        int count = batches.getRecipients().size();
        RecipientModel last = batches.getRecipients().get(count - 1);
        // The last batch is restored as the saved selection.
        batches.restoreSelection(new ArrayList<>(Collections.singletonList(last)));
        // The list keeps its size, so the restored batch is moved rather than added again, and it
        // comes first, ticked.
        assertEquals(count, batches.getRecipients().size());
        assertEquals(last, batches.getRecipients().get(0));
        assertTrue(last.isSelected());
    }

    @Test
    public void aScheduledNotificationIsMovedToATimeStillToCome() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        NotificationPanelActivity panel = NotificationCentreTest.openPanel(home);
        click(NotificationCentreTest.row(panel, 2, 1));
        NotificationDetailActivity detail = open(panel, NotificationDetailActivity.class);
        click(detail.findViewById(R.id.tv_edit));
        CreateNotificationsActivity edit = open(detail, CreateNotificationsActivity.class);
        // Editing opens the composer filled with the scheduled notification's text.
        assertEquals("Fees for the new term are due next week.",
                ((EditText) edit.findViewById(R.id.et_notification_text)).getText().toString());

        // A year already past: sending is refused with a snackbar, which needs a second of looper
        // time to show.
        schedule(edit, 2020);
        click(edit.findViewById(R.id.b_done));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(edit.getString(R.string.notification_time_in_past),
                ((TextView) edit.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // A far later year is accepted and the screen closes.
        schedule(edit, 2098);
        click(edit.findViewById(R.id.b_done));
        assertTrue(edit.isFinishing());
        // The edited notification is read back at index 2; its scheduledAt starts with the chosen
        // day in ISO form.
        JsonObject scheduled = backend.data().getAsJsonArray("notifications").get(2).getAsJsonObject();
        assertTrue(scheduled.get("scheduledAt").getAsString().startsWith("2098-01-15T"));
    }
}
