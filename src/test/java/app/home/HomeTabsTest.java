/*
 * Switches tabs on the tutor, student and parent homes and checks after each pick whether the
 * home's floating button is visible. Between picks a batch is removed from the backend's data, so
 * the count shown when a batches or dashboard tab is picked again proves that tab loaded its data
 * anew rather than keeping its earlier list.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The homes' tabs: a tab picked shows or hides the home's button and help icon as its page
 * listener says, and loads the tab again. The stand-in's batch Physics 11 B is dropped while
 * another tab is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends AppTestBase {

    /**
     * Moves the pager to a tab, then asserts the button's visibility, given as a View constant.
     */
    private void pick(BaseHomeActivity home, int tab, int button) {
        home.viewPager.setCurrentItem(tab);
        assertEquals(button, home.fab_home.getVisibility());
    }

    @Test
    public void tutorsTabsSetTheButtonAndTheDashboardCountsAgain() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        assertEquals(View.GONE, home.fab_home.getVisibility());
        // Three batches first; removing one while tab 1 is shown makes tab 0 show two when it is
        // picked again.
        assertEquals("Batches: 3", home.dashboardFragment.tv_batches_count.getText().toString());
        pick(home, 1, View.VISIBLE);
        backend.data().getAsJsonArray("batches").remove(1);
        pick(home, 0, View.GONE);
        assertEquals("Batches: 2", home.dashboardFragment.tv_batches_count.getText().toString());
        pick(home, 2, View.VISIBLE);
        pick(home, 3, View.VISIBLE);
        pick(home, 4, View.GONE);
        // The help icon is visible once the last tab is picked.
        assertEquals(View.VISIBLE, home.iv_help_home.getVisibility());
    }

    @Test
    public void studentsButtonIsTheBatchesTabsWhichLoadsAgain() {
        // Tab 1 is the student's batches tab, where the button shows.
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        pick(home, 1, View.VISIBLE);
        assertEquals("2 CLASSROOM BATCHES", home.batchesFragment.tv_batch_count.getText().toString());
        pick(home, 2, View.GONE);
        backend.data().getAsJsonArray("batches").remove(1);
        pick(home, 1, View.VISIBLE);
        // With one batch left the label turns singular.
        assertEquals("1 CLASSROOM BATCH", home.batchesFragment.tv_batch_count.getText().toString());
        pick(home, 3, View.GONE);
        pick(home, 0, View.GONE);
    }

    @Test
    public void parentsButtonShowsAgainOnTheBatchesTab() {
        ParentHomeActivity home = start(ParentHomeActivity.class, logIn("9876500002"));
        // The parent starts on tab 2 with the button hidden; tab 1 shows it and reloads the count.
        pick(home, 2, View.GONE);
        backend.data().getAsJsonArray("batches").remove(1);
        pick(home, 1, View.VISIBLE);
        assertEquals("1 CLASSROOM BATCH", home.batchesFragment.tv_batch_count.getText().toString());
        pick(home, 0, View.GONE);
    }
}
