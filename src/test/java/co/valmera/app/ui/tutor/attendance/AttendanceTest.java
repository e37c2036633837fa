/*
 * Drives the attendance screen the way a tutor would. It opens the first batch, follows the
 * overview's mark-attendance link into AttendanceActivity, picks dates through the date dialog,
 * toggles student check boxes and names topics through the input dialog. Each check reads both the
 * screen and the backend's data, where attendance records are found by their date string. Every
 * tap can therefore be tied to what was saved. A date has to be picked first, since marking and
 * naming a topic both act on the picked date.
 */
package co.valmera.app.ui.tutor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;

import app.payment.dialog.SourcePresenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A batch's attendance from its overview: a date marked with an SMS to the absentees' parents,
 * edited, and its topic named.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends BatchDetailsTestBase {

    /**
     * The tap on the overview only records the intent of the screen it starts. start() then builds
     * AttendanceActivity from that recorded intent.
     */
    private AttendanceActivity openAttendance() {
        OverviewFragment overview = page(openBatch(0, false), OverviewFragment.class);
        click(overview.requireView().findViewById(R.id.tv_mark_attendance));
        return start(AttendanceActivity.class, next(overview.requireActivity()));
    }

    /**
     * Months are zero-based, as in DatePickerDialog, so month 5 is June: a pick of day 12 in month
     * 5 shows as "12 Jun" and is saved under "-06-12". Pressing the positive button is what
     * applies the date to the screen.
     */
    private static void pickDate(AttendanceActivity attendance, int year, int month, int day) {
        click(attendance.tv_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Each student row is itself a CheckBox, and clicking it toggles that student between present
     * and absent.
     */
    private static CheckBox student(AttendanceActivity attendance, int position) {
        return (CheckBox) row(AttendanceActivity.getListFragment(attendance).rv_students, position);
    }

    private static void enterTopic(AttendanceActivity attendance, String topic) {
        click(attendance.tv_add_topic);
        SourcePresenter dialog = (SourcePresenter) attendance.getSupportFragmentManager().findFragmentByTag(SourcePresenter.TAG);
        dialog.et_input.setText(topic);
        click(((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Scans the saved attendance records for the one whose date string matches exactly, in
     * year-month-day form. Returns null when that date has never been marked.
     */
    private JsonObject record(String date) {
        for (JsonElement record : backend.data().getAsJsonArray("attendance")) {
            if (record.getAsJsonObject().get("date").getAsString().equals(date)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Reads the isPresent flag, 1 or 0, of the student at that index of the record's students
     * array.
     */
    private static int isPresent(JsonObject record, int position) {
        return record.getAsJsonArray("students").get(position).getAsJsonObject().get("isPresent").getAsInt();
    }

    @Test
    public void tutorMarksEditsAndNamesTheTopicOfADate() {
        AttendanceActivity attendance = openAttendance();
        assertEquals("Attendance: Maths 10 A", attendance.tv_title.getText().toString());
        // Month 5, day 8 is already marked, so the screen shows its saved status, topic and
        // rating.
        pickDate(attendance, 2026, 5, 8);
        assertEquals("Attendance marked", attendance.tv_date_status.getText().toString());
        assertEquals("Linear equations", attendance.tv_topic.getText().toString());
        assertEquals("Students' rating: 4.0 / 5", attendance.tv_rating.getText().toString());

        // On an unmarked date the button offers to mark and both students start checked. One click
        // on row 1 therefore leaves that student absent.
        pickDate(attendance, 2026, 5, 12);
        assertEquals("12 Jun 2026", attendance.tv_date.getText().toString());
        assertEquals("Mark attendance", attendance.btn_mark_update.getText().toString());
        assertEquals("Ravi Kumar", student(attendance, 0).getText().toString());
        click(student(attendance, 1));
        attendance.cb_send_sms.setChecked(true);
        // Marking with SMS on sends one message to the absent student's parent and sets the
        // batch's last-class tally to one present and one absent. The button then switches to
        // update.
        click(attendance.btn_mark_update);
        assertEquals(0, isPresent(record("2026-06-12"), 1));
        JsonObject sms = backend.data().getAsJsonArray("smsOutbox").get(0).getAsJsonObject();
        assertEquals("9876500002", sms.get("to").getAsString());
        assertEquals("Anu Kumar was absent from Maths 10 A on 2026-06-12", sms.get("text").getAsString());
        assertEquals("{\"present\":1,\"absent\":1}", batch("MATH10A").get("lastClass").toString());
        assertEquals("Update attendance", attendance.btn_mark_update.getText().toString());

        // Clicking the same row again makes student 1 present. With SMS off, the update flips the
        // record's flag back to 1, the student with id 21 gets a present count of 8, and the tally
        // becomes two present and none absent.
        click(student(attendance, 1));
        attendance.cb_send_sms.setChecked(false);
        click(attendance.btn_mark_update);
        assertEquals(1, isPresent(record("2026-06-12"), 1));
        assertEquals(8, student(batch("MATH10A"), 21).get("present").getAsInt());
        assertEquals("{\"present\":2,\"absent\":0}", batch("MATH10A").get("lastClass").toString());

        // A topic can be named once the date is marked. It is saved on that date's record, and the
        // link then reads Edit topic.
        enterTopic(attendance, "Fractions");
        assertEquals("Fractions", record("2026-06-12").get("topicName").getAsString());
        assertEquals("Fractions", attendance.tv_topic.getText().toString());
        assertEquals("Edit topic", attendance.tv_add_topic.getText().toString());
    }

    @Test
    public void unchangedEditsEmptyTopicsAndTopicsOfUnmarkedDatesAreRefused() {
        AttendanceActivity attendance = openAttendance();
        // Day 10 is already marked, so pressing the button without changing any box is refused.
        pickDate(attendance, 2026, 5, 10);
        click(attendance.btn_mark_update);
        assertEquals("Nothing changed", shownMessage(attendance));

        // An empty topic is refused and its dialog stays open, so the dialog is closed with its
        // negative button before the next step.
        enterTopic(attendance, "");
        assertEquals("Empty topic name !!", shownMessage(attendance));
        SourcePresenter dialog = (SourcePresenter) attendance.getSupportFragmentManager().findFragmentByTag(SourcePresenter.TAG);
        click(((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));

        // Day 15 has no record, so naming a topic is refused and no record is created for that
        // date.
        pickDate(attendance, 2026, 5, 15);
        enterTopic(attendance, "Ratios");
        assertEquals("Mark the attendance of this date first", shownMessage(attendance));
        assertNull(record("2026-06-15"));
    }
}
