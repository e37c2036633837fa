/*
 * Walks an event's whole life through the UI: the timetable is opened on a day 30 days ahead, the
 * home's button opens the create screen, and the batch, date and time are picked through their
 * dialogs. After saving, the stored event is checked in the backend's data, and the result is
 * handed back to the home so the timetable reloads. The same create screen is then reopened in
 * edit mode from the event's row, and a rename must keep the stored start time. TimeTableTest's
 * openDay and names are reused to open the day and read the list.
 */
package co.valmera.app.ui.tutor.home.timetable.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableTest;

import app.payment.dialog.TimePickerDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Arrays;
import java.util.List;

/**
 * A tutor's event: made from the timetable's button for a batch on a day to come, then edited.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEventTest extends AppTestBase {

    /**
     * Searches the stored events for an exact name and returns the first match, or null when no
     * event has that name.
     */
    private JsonObject event(String name) {
        for (JsonElement event : backend.data().getAsJsonArray("events")) {
            if (event.getAsJsonObject().get("name").getAsString().equals(name)) {
                return event.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void anEventIsMadeForABatchOnADayToComeAndThenEdited() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        Calendar day = Calendar.getInstance();
        // Thirty days ahead keeps the day in the future whenever the test runs.
        day.add(Calendar.DAY_OF_MONTH, 30);
        TimeTableFragment timetable = TimeTableTest.openDay(home, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(home.fab_home);
        // The create screen is started for a result, so its intent is taken from the
        // started-for-result record and later paired with the result.
        Intent createIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        CreateEventActivity create = start(CreateEventActivity.class, createIntent);
        create.et_event_name.setText("Revision class");
        click(create.findViewById(R.id.btn_done));
        // Saving without a batch is refused with this message, before any date or time is chosen.
        assertEquals("Choose a batch for the event", shownMessage(create));

        click(create.tv_select_batch);
        AlertDialog batches = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first item is clicked through performItemClick with a newly made row view and then
        // confirmed; the batch is shown by its name and stored by its code.
        batches.getListView().performItemClick(batches.getListView().getAdapter().getView(0, null, batches.getListView()), 0, 0);
        click(batches.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Maths 10 A", create.tv_select_batch.getText().toString());
        click(create.tv_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(create.tv_time);
        // The time picker lives in a dialog fragment found by its tag, and the framework dialog
        // inside it is what takes the time.
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ((TimePickerDialog) create.getSupportFragmentManager()
                .findFragmentByTag(TimePickerDialog.TAG)).getDialog();
        time.updateTime(16, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // 16:30 shows in 12-hour form as "04:30 PM".
        assertEquals("04:30 PM", create.tv_time.getText().toString());
        click(create.findViewById(R.id.btn_done));

        JsonObject made = event("Revision class");
        assertEquals("[\"MATH10A\"]", made.getAsJsonArray("batchCodes").toString());
        // The stored start time is the local date in ISO form (%tF) followed by the picked time,
        // so a day of 2026-06-15 gives "2026-06-15 16:30:00".
        assertEquals(String.format("%tF 16:30:00", day), made.get("startTime").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Passing the result back to the home makes the timetable reload the day, which now lists
        // only the new event.
        shadowOf(home).receiveResult(createIntent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("Revision class"), TimeTableTest.names(timetable));

        click(row(timetable.rv_events, 0).findViewById(R.id.tv_edit));
        Intent editIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        CreateEventActivity edit = start(CreateEventActivity.class, editIntent);
        assertEquals("Revision class", edit.et_event_name.getText().toString());
        // In edit mode the batch selector is hidden, so the event's batches cannot be changed
        // there.
        assertEquals(View.GONE, edit.tv_select_batch.getVisibility());
        edit.et_event_name.setText("Revision and quiz");
        click(edit.findViewById(R.id.btn_done));
        // Only the name changed, and the start time stays the one stored at creation.
        assertEquals(String.format("%tF 16:30:00", day), event("Revision and quiz").get("startTime").getAsString());
        shadowOf(home).receiveResult(editIntent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("Revision and quiz"), TimeTableTest.names(timetable));
    }
}
