/*
 * Tests a student's view of a batch's tests. It reads the result of a past test, then opens an
 * ongoing online test that has no marks yet. The student attempts it again and tries to leave its
 * web page. testsTab logs in, opens the first batch and selects its tests page. The result screen
 * switches between showing stats and offering an attempt, depending on whether marks come back.
 * Leaving the web test goes through a confirmation dialog.
 */
package co.valmera.app.ui.student.testdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import co.nedstark.icsa.R;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A student's result in a test of the batch, and an open online test taken from it on its
 * web page.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentTestPerformanceTest extends BatchDetailsTestBase {

    /**
     * Anu's Maths 10 A tests tab; she has opened its online test already.
     */
    private BatchDetailsTestsFragment testsTab() {
        // This student's first batch is Maths 10 A. Unlike the shared helper, this path does not
        // idle the looper after changing the page.
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("9876500005"));
        home.viewPager.setCurrentItem(1);
        click(row(home.batchesFragment.recyclerView, 0).findViewById(R.id.card_view));
        StudentBatchDetailsActivity details = start(StudentBatchDetailsActivity.class, next(home));
        for (int i = 0; i < StudentBatchDetailsActivity.getPagerAdapter(details).getCount(); i++) {
            if (StudentBatchDetailsActivity.getPagerAdapter(details).getFragment(i) instanceof BatchDetailsTestsFragment) {
                details.view_pager.setCurrentItem(i);
                return (BatchDetailsTestsFragment) StudentBatchDetailsActivity.getPagerAdapter(details).getFragment(i);
            }
        }
        throw new AssertionError("No tests tab");
    }

    @Test
    public void resultOfAPastTestAndAnOpenOnlineTestTaken() {
        BatchDetailsTestsFragment tests = testsTab();
        // The first past test opens the performance screen with its marks, rank and accuracy.
        click(row(tests.rv_past_tests, 0));
        StudentTestPerformanceActivity result = start(StudentTestPerformanceActivity.class, next(tests.requireActivity()));
        assertEquals("Equations test", result.getTitle().toString());
        assertEquals("45 / 50", result.tv_marks.getText().toString());
        assertEquals("Rank 1 of 2", result.tv_rank.getText().toString());
        assertEquals("Accuracy 90%", result.tv_accuracy.getText().toString());
        assertEquals(View.GONE, result.tv_no_stats.getVisibility());
        // A test with marks hides the no-stats text and the attempt button.
        assertEquals(View.GONE, result.btn_attempt.getVisibility());

        // the open online test she has opened has no marks yet (the stand-in refuses with 406):
        // she takes it again
        assertEquals(View.GONE, row(tests.rv_ongoing_tests, 0).findViewById(R.id.tv_attempt).getVisibility());
        click(row(tests.rv_ongoing_tests, 0));
        StudentTestPerformanceActivity open = start(StudentTestPerformanceActivity.class, next(tests.requireActivity()));
        // With no marks returned, the screen shows the no-stats text and the attempt button.
        assertEquals(View.VISIBLE, open.tv_no_stats.getVisibility());
        assertEquals(View.VISIBLE, open.btn_attempt.getVisibility());
        click(open.btn_attempt);
        Intent page = next(open);
        // The page URL is built from the backend's base URL, the test id 701 and the batch test id
        // 4 as a query parameter.
        assertEquals(backend.url() + "web-tests/701?batchTestId=4", page.getStringExtra("param_url"));

        // leaving the test's page asks first
        WebTestActivity webTest = start(WebTestActivity.class, page);
        assertEquals("Linear equations: basics", webTest.getTitle().toString());
        // The web view loads exactly the URL passed in the intent.
        assertEquals(page.getStringExtra("param_url"), shadowOf(webTest.web_view).getLastLoadedUrl());
        webTest.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering the back confirmation with true leaves the test page open.
        answer(webTest.getSupportFragmentManager(), true);
        assertFalse(webTest.isFinishing());
        webTest.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering false finishes the activity.
        answer(webTest.getSupportFragmentManager(), false);
        assertTrue(webTest.isFinishing());
    }
}
