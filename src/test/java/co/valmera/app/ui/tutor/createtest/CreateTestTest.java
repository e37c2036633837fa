/*
 * Adds tests to the first batch through the create-test screen. Its container fragment moves from
 * the type choice, through chapter and topic picking for online tests only, to the timing form.
 * After that it opens a students screen for a result. The assign and handBack helpers start that
 * screen from the pending intent and later deliver its result back, because the test runs each
 * activity itself. Every check of what was saved reads the last entry of the backend's tests
 * array.
 */
package co.valmera.app.ui.tutor.createtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;
import co.valmera.app.ui.tutor.createtest.cyvozo.CyvoZoFragment;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A test added to a batch (online from the tests library, or offline), and the
 * students who take it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateTestTest extends BatchDetailsTestBase {

    private CreateTestActivity openCreateTest() {
        // Opens the batch's tests page and starts the create screen from the intent that the add
        // button launched.
        BatchDetailsTestsFragment tests = page(openBatch(0, false), BatchDetailsTestsFragment.class);
        click(tests.fab_add_test);
        return start(CreateTestActivity.class, next(tests.requireActivity()));
    }

    private static <T> T step(CreateTestActivity create, Class<T> type) {
        // type.cast throws a ClassCastException when the container holds a different step, so
        // landing on the wrong step fails at once.
        return type.cast(create.getSupportFragmentManager().findFragmentById(R.id.fl_container));
    }

    private static void pickDate(View field, int year, int month, int day, int hour) {
        click(field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // A negative hour skips the time dialog, for fields that only pick a date. Otherwise the
        // time dialog is expected right after the date one is confirmed.
        if (hour >= 0) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hour, 0);
            click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    /**
     * The students screen that the create screen opens: its choice handed back.
     */
    private AssignTestToStudentsActivity assign(CreateTestActivity create) {
        // peekNextStartedActivityForResult leaves the intent queued so that handBack can still
        // take it as the request it answers. assign must therefore run before handBack.
        return start(AssignTestToStudentsActivity.class, shadowOf(create).peekNextStartedActivityForResult().intent);
    }

    private void handBack(CreateTestActivity create, AssignTestToStudentsActivity students) {
        // getNextStartedActivityForResult removes the queued request. The result code and intent
        // are copied from the students screen, whatever its submit set.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                shadowOf(students).getResultCode(), shadowOf(students).getResultIntent());
    }

    private JsonObject lastTest() {
        JsonArray tests = backend.data().getAsJsonArray("tests");
        return tests.get(tests.size() - 1).getAsJsonObject();
    }

    @Test
    public void onlineTestFromTheLibraryByChapter() {
        CreateTestActivity create = openCreateTest();
        click(create.findViewById(R.id.btn_online_test));
        SelectChapterFragment chapters = step(create, SelectChapterFragment.class);
        SelectSingleItemFragment picker = (SelectSingleItemFragment) chapters.getChildFragmentManager().findFragmentById(R.id.fl_chapters);
        // Done with no chapter chosen only shows a toast, and the chapter step stays.
        click(picker.b_done);
        assertEquals("Select Chapter !!", ShadowToast.getTextOfLatestToast());
        click(row(picker.rv_items, 0));
        click(picker.b_done);

        SelectTopicFragment topics = step(create, SelectTopicFragment.class);
        // the tutor's tests (given in a batch before) first, then all the chapter's
        topics.view_pager.setCurrentItem(1);
        // The pager's children need not follow page order, so the page of all the chapter's tests
        // is found by its item count of 2. If no page matches, all stays null and row() fails.
        RecyclerView all = null;
        for (int i = 0; i < topics.view_pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) topics.view_pager.getChildAt(i);
            if (page.getAdapter().getItemCount() == 2) {
                all = page;
            }
        }
        // Row 1 is the test whose name and id 702 the checks below expect.
        click(row(all, 1));
        click(topics.requireView().findViewById(R.id.b_done));

        CyvoZoFragment timings = step(create, CyvoZoFragment.class);
        // The offline section stays hidden for an online test.
        assertEquals(View.GONE, timings.ll_offline.getVisibility());
        pickDate(timings.tv_start_date, 2030, 0, 10, 10);
        // The end day (9) falls before the start day (10), so done is refused. Picking day 12
        // below makes the order valid.
        pickDate(timings.tv_end_date, 2030, 0, 9, 11);
        click(create.findViewById(R.id.btn_done));
        assertEquals("The test must end after it starts", ShadowToast.getTextOfLatestToast());
        pickDate(timings.tv_end_date, 2030, 0, 12, 11);
        click(create.findViewById(R.id.btn_done));

        AssignTestToStudentsActivity students = assign(create);
        // Select all ticks both of the batch's students, ids 21 and 22.
        click(students.cb_select_all);
        click(students.findViewById(R.id.btn_submit));
        handBack(create, students);

        JsonObject test = lastTest();
        assertEquals("Linear equations: word problems", test.get("testName").getAsString());
        assertEquals(702, test.get("cmsTestId").getAsInt());
        assertEquals("MATH10A", test.get("batchCode").getAsString());
        // contains on the JSON text checks for both ids without depending on their order.
        assertTrue(test.get("students").toString().contains("21") && test.get("students").toString().contains("22"));
        assertEquals("Linear equations: word problems is added", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    @Test
    public void offlineTestForTheStudentsTicked() throws Exception {
        CreateTestActivity create = openCreateTest();
        click(create.findViewById(R.id.btn_offline_test));
        CyvoZoFragment timings = step(create, CyvoZoFragment.class);
        click(create.findViewById(R.id.btn_done));
        assertEquals("Enter the test's name", ShadowToast.getTextOfLatestToast());
        timings.et_test_name.setText("Algebra quiz");
        // Hour -1 picks a date only, and month index 1 shows as February.
        pickDate(timings.tv_select_date, 2027, 1, 3, -1);
        assertEquals("03 February 2027", timings.tv_select_date.getText().toString());
        click(create.findViewById(R.id.btn_done));

        AssignTestToStudentsActivity students = assign(create);
        click(students.findViewById(R.id.btn_submit));
        assertEquals("Select at least one student", ShadowToast.getTextOfLatestToast());
        ((androidx.appcompat.widget.SearchView) students.findViewById(R.id.search_view)).setQuery("anu", false);
        // The search narrows the list asynchronously, so await polls until only one row is left.
        await(() -> students.rv_students.getAdapter().getItemCount() == 1);
        click(row(students.rv_students, 0));
        click(students.findViewById(R.id.btn_submit));
        handBack(create, students);
        // a batch's tests have names of their own
        assertEquals("This batch has a test named Algebra quiz already", snackbar(create));

        timings.et_test_name.setText("Algebra revision");
        click(create.findViewById(R.id.btn_done));
        // The second done queues a new students request. handBack answers it with the choice the
        // earlier students screen already made, so assign is not called again.
        handBack(create, students);
        JsonObject test = lastTest();
        assertEquals("Algebra revision", test.get("testName").getAsString());
        assertEquals("[22]", test.get("students").toString());
        // Only the year, the month and the day's first digit are checked.
        assertTrue(test.get("testDate").getAsString().startsWith("2027-02-0"));
        assertTrue(create.isFinishing());
    }
}
