/*
 * Covers a batch's tests tab from both sides. The tutor opens the first batch and sees ongoing and
 * past tests, filters them by search, opens a past test's performance, is refused when attempting
 * a test, and can create a new one. A student logs in, opens a batch from the home pager, finds
 * the same fragment among that screen's pages, and starts an online test. The backend's tests data
 * is used to check that the attempt was recorded.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A batch's tests tab, for its tutor and its students.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchTestsTest extends BatchDetailsTestBase {

    /**
     * Works on either list, ongoing or past, by reading the test name shown in a row.
     */
    private static String name(androidx.recyclerview.widget.RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_test_name)).getText().toString();
    }

    /**
     * Scans the backend's tests in order and returns the first whose testId matches, or null when
     * none does.
     */
    protected JsonObject test(int testId) {
        for (JsonElement test : backend.data().getAsJsonArray("tests")) {
            if (test.getAsJsonObject().get("testId").getAsInt() == testId) {
                return test.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void tutorSeesSearchesAndOpensTheBatchTests() throws Exception {
        BatchDetailsTestsFragment tests = page(openBatch(0, false), BatchDetailsTestsFragment.class);
        assertEquals("Linear equations: basics", name(tests.rv_ongoing_tests, 0));
        assertEquals("Online", ((TextView) row(tests.rv_ongoing_tests, 0).findViewById(R.id.tv_test_type)).getText().toString());
        // Past tests are listed with "Equations test" ahead of "Algebra quiz".
        assertEquals("Equations test", name(tests.rv_past_tests, 0));
        assertEquals("Algebra quiz", name(tests.rv_past_tests, 1));

        tests.search_view.setQuery("alge", false);
        // Waits on a condition rather than a fixed time, since the filter applies after the query
        // changes.
        await(() -> tests.rv_past_tests.getAdapter().getItemCount() == 1);
        assertEquals("Algebra quiz", name(tests.rv_past_tests, 0));
        // With no ongoing test matching the query, the ongoing header is hidden as well as its
        // list.
        assertEquals(View.GONE, tests.tv_ongoing.getVisibility());

        click(row(tests.rv_past_tests, 0));
        Intent performance = next(tests.requireActivity());
        assertEquals(TestPerformanceActivity.class.getName(), performance.getComponent().getClassName());

        // only students take a test
        tests.search_view.setQuery("", false);
        // Clearing the query restores the single ongoing test before attempting it.
        await(() -> tests.rv_ongoing_tests.getAdapter().getItemCount() == 1);
        click(row(tests.rv_ongoing_tests, 0).findViewById(R.id.tv_attempt));
        assertEquals("Only Students can give a test !!", ShadowToast.getTextOfLatestToast());

        click(tests.fab_add_test);
        assertEquals(CreateTestActivity.class.getName(), next(tests.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void studentTakesAnOpenOnlineTest() {
        // A student logs in with an email address rather than a mobile number.
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        // Page 1 of the home pager holds the batches fragment whose list is tapped next.
        home.viewPager.setCurrentItem(1);
        click(row(home.batchesFragment.recyclerView, 0).findViewById(R.id.card_view));
        StudentBatchDetailsActivity details = start(StudentBatchDetailsActivity.class, next(home));
        BatchDetailsTestsFragment tests = null;
        // Searches the pager's pages for the tests fragment and selects that page, since its
        // position among the student's pages is not fixed here.
        for (int i = 0; i < StudentBatchDetailsActivity.getPagerAdapter(details).getCount(); i++) {
            if (StudentBatchDetailsActivity.getPagerAdapter(details).getFragment(i) instanceof BatchDetailsTestsFragment) {
                tests = (BatchDetailsTestsFragment) StudentBatchDetailsActivity.getPagerAdapter(details).getFragment(i);
                details.view_pager.setCurrentItem(i);
            }
        }
        // Students do not get the add-test button.
        assertEquals(View.GONE, tests.fab_add_test.getVisibility());
        click(row(tests.rv_ongoing_tests, 0).findViewById(R.id.tv_attempt));
        Intent webTest = next(details);
        assertEquals(WebTestActivity.class.getName(), webTest.getComponent().getClassName());
        // The attempt opens a web test whose URL starts with the backend's address followed by the
        // test's web path.
        assertTrue(webTest.getStringExtra("param_url").startsWith(backend.url() + "web-tests/701"));
        // Test 4's attempted list now contains 21, so starting the test is recorded in the
        // backend.
        assertTrue(test(4).getAsJsonArray("attempted").toString().contains("21"));
    }
}
