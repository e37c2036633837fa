/*
 * Tests the dashboard tab shared by the student and parent homes: test counts, average score, and
 * a chosen batch's test lines. The tests change the sort order and the chosen batch through popup
 * menus. For a parent, the dashboard follows the child picked in the drawer. An empty children
 * list leads to a refusal message and blank figures.
 */
package co.valmera.app.ui.student.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;
import android.widget.TextView;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The dashboard tab of the student and parent homes: the student's figures and a batch's tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentDashboardTest extends AppTestBase {

    /**
     * This returns the text of the test line at a position in the batch's test list. Each line is
     * a TextView added straight to the layout.
     */
    private static String test(StudentDashboardFragment dashboard, int position) {
        return ((TextView) dashboard.ll_batch_tests.getChildAt(position)).getText().toString();
    }

    /**
     * This drives the most recently shown popup by calling its click listener with the item at
     * that position. It works the same for the sort menu and the batch menu.
     */
    private static void pick(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
    }

    @Test
    public void dashboardShowsTheStudentsScoresAndABatchsTests() {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        StudentDashboardFragment dashboard = home.dashboardFragment;
        assertEquals("Tests taken: 3", dashboard.tv_tests_taken.getText().toString());
        // The average is read from the dashboard as shown. The test does not recompute it from the
        // marks.
        assertEquals("Average score: 77%", dashboard.tv_average_score.getText().toString());
        assertEquals("Maths 10 A", dashboard.tv_selected_batch.getText().toString());
        assertEquals(2, dashboard.ll_batch_tests.getChildCount());
        // A line starts with the test name and its date and ends with the marks, as ": 30 / 50".
        assertTrue(test(dashboard, 0).startsWith("Equations test, Jun 2"));
        assertTrue(test(dashboard, 0).endsWith(": 30 / 50"));

        click(dashboard.tv_sort_type);
        // Item 1 of the sort menu reorders the list so that the algebra quiz comes first.
        pick(1);
        assertTrue(test(dashboard, 0).startsWith("Algebra quiz"));

        click(dashboard.tv_selected_batch);
        // Item 1 of the batch menu selects the second batch. The list is rebuilt with that batch's
        // single test.
        pick(1);
        assertEquals("Physics 11 B", dashboard.tv_selected_batch.getText().toString());
        assertEquals(1, dashboard.ll_batch_tests.getChildCount());
        assertTrue(test(dashboard, 0).endsWith(": 9 / 10"));
    }

    @Test
    public void parentSeesTheChildChosenInTheDrawer() {
        ParentHomeActivity home = start(ParentHomeActivity.class, logIn("9876500002"));
        assertEquals("Tests taken: 3", home.dashboardFragment.tv_tests_taken.getText().toString());
        click(home.tv_change_child);
        // Choosing the second child in the drawer fires a new intent for the parent home instead
        // of refreshing the current one.
        click(home.rv_drawer_children.getLayoutManager().findViewByPosition(1));

        // The restarted home shows the second child's figures: 2 tests, 75% average and one
        // classroom batch.
        ParentHomeActivity anuHome = start(ParentHomeActivity.class, next(home));
        assertEquals("Tests taken: 2", anuHome.dashboardFragment.tv_tests_taken.getText().toString());
        assertEquals("Average score: 75%", anuHome.dashboardFragment.tv_average_score.getText().toString());
        anuHome.viewPager.setCurrentItem(1);
        assertEquals("1 CLASSROOM BATCH", anuHome.batchesFragment.tv_batch_count.getText().toString());
        assertEquals(1, anuHome.batchesFragment.rv_online_batches.getAdapter().getItemCount());
    }

    @Test
    public void aParentWithoutChildrenIsRefused() {
        // An empty children array is put on the parent's stored user before login.
        backend.findUser("9876500002").add("children", new JsonArray());
        ParentHomeActivity home = start(ParentHomeActivity.class, logIn("9876500002"));
        assertEquals("No such student", ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The tests-taken text stays empty, so nothing is filled in after the refusal.
        assertEquals("", home.dashboardFragment.tv_tests_taken.getText().toString());
    }
}
