/*
 * Drives a tutor from a batch's tests list into one test's performance screen and checks its batch
 * and institute leaderboard pages. The batch board starts empty with its filters hidden, and fills
 * once marks are typed and submitted on the marks page and the board is fetched again. The
 * institute board then lists the test's results from more than one batch, and ticking one batch in
 * its filter sheet narrows the list to that batch. Activities, rows and clicks all come through
 * the base class's helpers, and the names and marks come from its data.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A test's leaderboards: the batch's, and for a test of the library the institute's, with
 * its batch filter.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest extends BatchDetailsTestBase {

    /**
     * Reads the name text in one row of a leaderboard list; row is a base-class helper that
     * returns the view at that position.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_student_name)).getText().toString();
    }

    private static String marks(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_marks)).getText().toString();
    }

    @Test
    public void batchAndInstituteLeaderboards() {
        // the online test Anu has taken: her marks are entered first
        BatchDetailsTestsFragment tests = page(openBatch(0, false), BatchDetailsTestsFragment.class);
        // Tapping the first ongoing test starts the performance screen; next yields the intent
        // that tap started so start can launch it.
        click(row(tests.rv_ongoing_tests, 0));
        TestPerformanceActivity performance = start(TestPerformanceActivity.class, next(tests.requireActivity()));
        // The pager's pages 2 and 3 are the batch and institute leaderboards; the casts fail if
        // the pager's order changes.
        LeaderboardFragment batch = (LeaderboardFragment) performance.pagerAdapter.getFragment(2);
        LeaderboardFragment institute = (LeaderboardFragment) performance.pagerAdapter.getFragment(3);
        RecyclerView batchRows = batch.requireView().findViewById(R.id.rv_leaderboard);
        // With no marks entered yet, the batch board shows its empty view and keeps the filters
        // link hidden.
        assertEquals(View.VISIBLE, batch.requireView().findViewById(R.id.ll_no_students).getVisibility());
        assertEquals(View.GONE, batch.requireView().findViewById(R.id.ll_filters).getVisibility());

        ((TextView) row(performance.marksFragment.rv_students, 1).findViewById(R.id.et_marks)).setText("9");
        // Submitting saves the marks typed into the marks list's second row; the board is then
        // fetched directly with its own limit before it is read.
        click(performance.marksFragment.requireView().findViewById(R.id.btn_done));
        batch.fetchLeaderboard(true, batch.getLimit());
        assertEquals("Anu Kumar", name(batchRows, 0));
        // Marks show one decimal and a leading space, so the 9 typed above reads " 9.0".
        assertEquals(" 9.0", marks(batchRows, 0));
        assertEquals(View.VISIBLE, row(batchRows, 0).findViewById(R.id.iv_rank).getVisibility());

        // the institute's: the test in every batch it was given in, filtered by batch
        institute.fetchLeaderboard(true, institute.getLimit());
        RecyclerView instituteRows = institute.requireView().findViewById(R.id.rv_leaderboard);
        // Two rows: the new entry and a result from another batch, whose 8.0 ranks below the 9.0.
        assertEquals(2, instituteRows.getAdapter().getItemCount());
        assertEquals(" 8.0", marks(instituteRows, 1));
        click(institute.requireView().findViewById(R.id.tv_filters));
        // The filter sheet is a dialog; its root view holds the batch list, the heading and the
        // apply button.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_batches).getRootView();
        RecyclerView batches = sheet.findViewById(R.id.rv_batches);
        assertEquals("Geometry online", ((TextView) row(batches, 1).findViewById(R.id.tv_batch_name)).getText().toString());
        click(row(batches, 1).findViewById(R.id.cb_batch));
        // The heading counts the ticked batches, here one.
        assertEquals("Filters (1)", ((TextView) sheet.findViewById(R.id.tv_heading)).getText().toString());
        click(sheet.findViewById(R.id.btn_apply_payment_filter));
        // After applying, only the other batch's result remains, now in the first row.
        assertEquals(1, instituteRows.getAdapter().getItemCount());
        assertEquals(" 8.0", marks(instituteRows, 0));
    }
}
