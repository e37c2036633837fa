/*
 * Tests the test-results screen opened from a batch's past tests. It covers the stats page and the
 * marks editor, which the pager reaches by a tap and whose saves refresh the stats. It also covers
 * section entry, a save that outlives an expired session, deletion, a failed load, and the limit
 * of marks to the maximum. test() finds a test in the backend JSON by testId, and text and enter
 * reach one view inside a RecyclerView row.
 */
package co.valmera.app.ui.tutor.testdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A test's results as its tutor sees them, its marks and sections entered, and the test
 * deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class TestPerformanceTest extends BatchDetailsTestBase {

    /**
     * Linear scan of the backend's tests array. A null result means no test has that id, which is
     * how deletion is checked.
     */
    private JsonObject test(int testId) {
        for (JsonElement test : backend.data().getAsJsonArray("tests")) {
            if (test.getAsJsonObject().get("testId").getAsInt() == testId) {
                return test.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Also reads EditTexts such as et_marks, since EditText extends TextView.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * setText notifies the field's text watchers as typing would, which is how the row's adapter
     * can pick the value up.
     */
    private static void enter(RecyclerView list, int position, int id, String text) {
        ((EditText) row(list, position).findViewById(id)).setText(text);
    }

    @Test
    public void resultsMarksSectionsAndDeleting() {
        BatchDetailsTestsFragment tests = page(openBatch(0, false), BatchDetailsTestsFragment.class);
        // Row 1 opens the test with id 1, Algebra quiz, which test(1) reads after each save.
        click(row(tests.rv_past_tests, 1));
        TestPerformanceActivity performance = start(TestPerformanceActivity.class, next(tests.requireActivity()));
        assertEquals("Algebra quiz", performance.getTitle().toString());

        TestStatsFragment stats = performance.statsFragment;
        assertEquals("Maximum marks: 20", stats.tv_max_marks.getText().toString());
        assertEquals("Highest: 16", stats.tv_highest.getText().toString());
        // For example, two students marked 16 and 12 average 14; raising the second to 14, as done
        // below, gives 15.
        assertEquals("Average: 14", stats.tv_average.getText().toString());
        click(stats.requireView().findViewById(R.id.tv_sort_names));
        assertEquals("Anu Kumar", text(stats.rv_student_marks, 0, R.id.tv_name));
        // Ravi's 16 is the highest mark and he comes first, so the marks sort is descending.
        click(stats.requireView().findViewById(R.id.tv_sort_marks));
        assertEquals("Ravi Kumar", text(stats.rv_student_marks, 0, R.id.tv_name));
        assertEquals("16", text(stats.rv_student_marks, 0, R.id.et_marks));

        EditTestMarksFragment marks = performance.marksFragment;
        // The edit link switches the ViewPager to page 1, where the marks editor sits.
        click(stats.requireView().findViewById(R.id.tv_edit_marks));
        assertEquals(1, performance.view_pager.getCurrentItem());
        // An empty maximum must be refused with a toast before any save.
        marks.et_max_marks.setText("");
        click(marks.requireView().findViewById(R.id.btn_done));
        assertEquals("Enter the maximum marks", ShadowToast.getTextOfLatestToast());
        marks.et_max_marks.setText("20");
        enter(marks.rv_students, 1, R.id.et_marks, "14");
        click(marks.requireView().findViewById(R.id.btn_done));
        // The saved mark reaches the backend, and the stats page, a separate fragment, shows the
        // new average without being reopened.
        assertEquals(14, test(1).getAsJsonArray("marks").get(1).getAsJsonObject().get("marks").getAsInt());
        assertEquals("Average: 15", stats.tv_average.getText().toString());

        // sections: two or more, saved first, then each student's marks by section
        click(marks.cb_sections);
        // Ticking sections without filling any section row is refused at save.
        click(marks.requireView().findViewById(R.id.btn_done));
        assertEquals("Enter two or more sections, each with its name and maximum marks", ShadowToast.getTextOfLatestToast());
        // The section maxima 12 + 8 add up to 20, the test's maximum set above.
        enter(marks.rv_sections, 0, R.id.et_section_name, "Algebra");
        enter(marks.rv_sections, 0, R.id.et_section_marks, "12");
        enter(marks.rv_sections, 1, R.id.et_section_name, "Graphs");
        enter(marks.rv_sections, 1, R.id.et_section_marks, "8");
        click(marks.requireView().findViewById(R.id.btn_done));
        // The sections are in the backend before any student's marks are split by them.
        assertEquals(2, test(1).getAsJsonArray("sections").size());
        assertEquals("Graphs", test(1).getAsJsonArray("sections").get(1).getAsJsonObject().get("sectionName").getAsString());

        // Each student row holds a nested RecyclerView of section marks; row 0 is Ravi, whose
        // saved marks sit at index 0 below.
        RecyclerView ravi = row(marks.rv_students, 0).findViewById(R.id.rv_section_marks);
        enter(ravi, 0, R.id.et_marks, "11");
        enter(ravi, 1, R.id.et_marks, "6");
        // The row's total is derived from its section marks: 11 + 6 = 17 appears without being
        // typed.
        assertEquals("17", text(marks.rv_students, 0, R.id.et_marks));
        // the session ran out: the marks go again with their sections once it is renewed
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit()
                .putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        // valmera_pref and PREF_KEY_ACCESS_TOKEN must match the app's preference file and key, or
        // the write above changes nothing and the renewal path goes untested.
        click(marks.requireView().findViewById(R.id.btn_done));
        JsonObject raviMarks = test(1).getAsJsonArray("marks").get(0).getAsJsonObject();
        assertEquals(17, raviMarks.get("marks").getAsInt());
        // Index 1 is the Graphs section, so 6 is the second section mark entered.
        assertEquals(6, raviMarks.getAsJsonArray("sections").get(1).getAsJsonObject().get("scoredMarks").getAsInt());

        click(marks.requireView().findViewById(R.id.tv_options));
        // Item 0 of the options list deletes the test once the confirmation is answered.
        clickDialogItem(0);
        answer(performance.getSupportFragmentManager(), true);
        assertNull(test(1));
        assertEquals("Test deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(performance.isFinishing());
    }

    @Test
    public void resultsThatCannotLoadSaySo() {
        BatchDetailsTestsFragment tests = page(openBatch(0, false), BatchDetailsTestsFragment.class);
        click(row(tests.rv_past_tests, 1));
        // Stopping the backend before the screen starts makes its results load fail, so the stats
        // page must show its error view.
        backend.stop();
        TestPerformanceActivity performance = start(TestPerformanceActivity.class, next(tests.requireActivity()));
        assertEquals(View.VISIBLE, performance.statsFragment.tv_stats_error.getVisibility());
    }

    @Test
    public void marksAboveTheMaximumAreRefusedAtSave() {
        BatchDetailsTestsFragment tests = page(openBatch(0, false), BatchDetailsTestsFragment.class);
        // Row 0 opens the test with id 2, which test(2) checks below.
        click(row(tests.rv_past_tests, 0));
        TestPerformanceActivity performance = start(TestPerformanceActivity.class, next(tests.requireActivity()));
        click(performance.statsFragment.requireView().findViewById(R.id.tv_edit_marks));
        EditTestMarksFragment marks = performance.marksFragment;
        // 61 is above this test's current maximum, so the save is refused and the backend keeps
        // 30.
        enter(marks.rv_students, 0, R.id.et_marks, "61");
        click(marks.requireView().findViewById(R.id.btn_done));
        assertEquals("Marks cannot be more than the maximum", ShadowToast.getTextOfLatestToast());
        assertEquals(30, test(2).getAsJsonArray("marks").get(0).getAsJsonObject().get("marks").getAsInt());

        // Raising the maximum to 60 lets 52 through, and the second student's mark stays 45.
        marks.et_max_marks.setText("60");
        enter(marks.rv_students, 0, R.id.et_marks, "52");
        click(marks.requireView().findViewById(R.id.btn_done));
        assertEquals(52, test(2).getAsJsonArray("marks").get(0).getAsJsonObject().get("marks").getAsInt());
        assertEquals(45, test(2).getAsJsonArray("marks").get(1).getAsJsonObject().get("marks").getAsInt());
    }
}
