/*
 * Tests the timetable tab shared by the tutor, student and parent homes. openDay picks the tab by
 * its type and sets the day through the date dialog, and names reads the event names in list
 * order; CreateEventTest reuses both. The tutor test searches and deletes an event on a fixed day.
 * The student test adds an online test to the backend's data before login and then opens another
 * test's link, and the parent test checks that the child's day shows the same events.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import app.payment.dialog.ConfirmDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The homes' timetable tab: a day's events and tests, searched; a tutor deletes an event, a
 * student opens an online test, a parent sees the child's day.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest extends AppTestBase {

    /**
     * The timetable tab of a home after a login, on the day asked for (month from 0).
     */
    public static TimeTableFragment openDay(BaseHomeActivity home, int year, int month, int day) {
        // The tab's position differs by home, so every page is checked and the matching one is
        // selected.
        for (int i = 0; i < home.tabPagerAdapter.getCount(); i++) {
            if (home.tabPagerAdapter.getFragment(i) instanceof TimeTableFragment) {
                home.viewPager.setCurrentItem(i);
            }
        }
        // If no page is a TimeTableFragment, this cast throws.
        TimeTableFragment timetable = (TimeTableFragment) home.tabPagerAdapter.getFragment(home.viewPager.getCurrentItem());
        click(timetable.tv_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month counts from 0, so 5 is June, and the picker's positive button applies the date.
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return timetable;
    }

    /**
     * Reads tv_name from every adapter row in order, and each row is fetched by position.
     */
    public static List<String> names(TimeTableFragment timetable) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < timetable.rv_events.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(timetable.rv_events, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void aTutorSeesTheDaysEventsSearchesThemAndDeletesOne() throws Exception {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        TimeTableFragment timetable = openDay(home, 2026, 5, 15);
        // The date label spells out the weekday, and 15 June 2026 is a Monday.
        assertEquals("Monday, 15 June 2026", timetable.tv_date.getText().toString());
        assertEquals(Arrays.asList("Extra class", "Parents' meeting"), names(timetable));
        // An event for several batches lists their names joined by ", ".
        assertEquals("Maths 10 A, Physics 11 B", ((TextView) row(timetable.rv_events, 0).findViewById(R.id.tv_detail1)).getText().toString());
        assertEquals("10:00 AM", ((TextView) row(timetable.rv_events, 0).findViewById(R.id.tv_detail2)).getText().toString());

        timetable.svBatches.setQuery("parents", false);
        // afterTyping lets the query take effect before the list is read.
        afterTyping();
        assertEquals(Arrays.asList("Parents' meeting"), names(timetable));

        // Deleting asks for confirmation first, and the positive button of the ConfirmDialog found
        // by its tag confirms it.
        click(row(timetable.rv_events, 0).findViewById(R.id.tv_delete));
        click(((AlertDialog) ((ConfirmDialog) timetable.getChildFragmentManager().findFragmentByTag(ConfirmDialog.TAG)).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        // the day is loaded again, the search still applied
        assertEquals(Arrays.asList(), names(timetable));
        // Two events are left in the store, and none of them is the deleted one.
        assertEquals(2, backend.data().getAsJsonArray("events").size());
        for (JsonElement event : backend.data().getAsJsonArray("events")) {
            assertFalse(event.getAsJsonObject().get("name").getAsString().equals("Parents' meeting"));
        }
    }

    @Test
    public void aStudentOpensAnOnlineTestOfTheDay() {
        // The tests array is created when the data has none, so the add below always has an array
        // to add to.
        if (!backend.data().has("tests")) {
            backend.data().add("tests", new JsonArray());
        }
        // It is added before login, so it is part of the day the student loads, and the order
        // asserted below lists it between the two events.
        backend.data().getAsJsonArray("tests").add(JsonParser.parseString("{testId: 70, batchCode: 'PHY11B', testName: 'Motion test',"
                + " testDate: '2026-06-15T11:00:00.000Z', testType: 'online'}"));
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("9876500001"));
        TimeTableFragment timetable = openDay(home, 2026, 5, 15);
        assertEquals(Arrays.asList("Extra class", "Motion test", "Parents' meeting"), names(timetable));
        // A student gets no edit or delete actions on a row.
        assertEquals(android.view.View.GONE, row(timetable.rv_events, 0).findViewById(R.id.ll_event_actions).getVisibility());

        // an open online test (until 1 Jan 2030) opens at the tests' link, which marks it attempted
        timetable = openDay(home, 2030, 0, 1);
        // Opening another day on the same home replaces the list with that day's items.
        assertEquals(Arrays.asList("Linear equations: basics"), names(timetable));
        click(row(timetable.rv_events, 0));
        Intent link = next(home);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link is built on the backend's base URL, and opening it also records student 21 as
        // having attempted the fourth stored test.
        assertEquals(backend.url() + "web-tests/701?batchTestId=4", link.getDataString());
        assertTrue(backend.data().getAsJsonArray("tests").get(3).getAsJsonObject().getAsJsonArray("attempted").contains(new JsonPrimitive(21)));
    }

    @Test
    public void aParentSeesTheDayOfTheChildTheHomeShows() {
        ParentHomeActivity home = start(ParentHomeActivity.class, logIn("9876500002"));
        TimeTableFragment timetable = openDay(home, 2026, 5, 15);
        // Through the child the home shows, the parent sees the same two events the tutor sees on
        // that day.
        assertEquals(Arrays.asList("Extra class", "Parents' meeting"), names(timetable));
    }
}
