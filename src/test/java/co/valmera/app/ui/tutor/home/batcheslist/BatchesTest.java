/*
 * Exercises the batches tab of the tutor home: the classroom list and its count label, the online
 * batches pager, sorting through a popup menu, searching, and the two ways out of the tab, opening
 * a batch and adding one. Batch names are read from the adapter's model list and not from the row
 * views. Without the premium plan, the add button shows an upgrade prompt inside the tab and
 * starts no screen.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The tutor home's batches tab: the tutor's batches, their count, search, sort, opening one and
 * adding one.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchesTest extends AppTestBase {

    /**
     * Reads the adapter's current list, which is already filtered and sorted, so position 0 is the
     * first batch left after any search.
     */
    private static String nameAt(BatchesFragment batches, int position) {
        return batches.adapter.getBatches().get(position).getName();
    }

    @Test
    public void batchesTabListsSearchesSortsAndOpensTheTutorsBatches() throws Exception {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        // Page 1 of the home's pager is the batches tab.
        home.viewPager.setCurrentItem(1);
        BatchesFragment batches = home.batchesFragment;
        // The count label changes with the number: 2 gives "BATCHES", and after the search below 1
        // gives "BATCH".
        assertEquals("2 CLASSROOM BATCHES", batches.tv_batch_count.getText().toString());
        assertEquals("Maths 10 A", nameAt(batches, 0));
        assertEquals("Physics 11 B", nameAt(batches, 1));
        ViewPager onlineBatches = batches.getView().findViewById(R.id.vp_online_batches);
        assertEquals("Geometry online", ((TextView) onlineBatches.getChildAt(0).findViewById(R.id.tv_batch_name)).getText().toString());

        click(batches.ll_sort_type);
        PopupMenu sortMenu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the course-name item, because the menu is
        // not clicked through its views here.
        shadowOf(sortMenu).getOnMenuItemClickListener().onMenuItemClick(sortMenu.getMenu().findItem(R.id.sort_option_course_name));
        assertEquals(home.getString(R.string.sort_by_course_name), batches.tv_sort_type.getText().toString());

        batches.svBatches.setQuery("phy", false);
        // The count and the list are read only after afterTyping, which lets the query take
        // effect.
        afterTyping();
        assertEquals("1 CLASSROOM BATCH", batches.tv_batch_count.getText().toString());
        assertEquals("Physics 11 B", nameAt(batches, 0));

        click(batches.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_view));
        Intent details = next(home);
        assertEquals("co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity", details.getComponent().getClassName());
        // The tapped batch goes to the details screen as a parcelable under "param_batch_details",
        // and its code shows which batch it was.
        assertEquals("PHY11B", details.<BatchBaseModel>getParcelableExtra("param_batch_details").getBatchCode());

        click(home.fab_home);
        assertEquals(CreateBatchActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void withoutThePremiumPlanAddingABatchOffersTheUpgrade() {
        // Setting premiumStatus to 0 on the first user before login makes the session start
        // without the plan.
        backend.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("premiumStatus", 0);
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        home.viewPager.setCurrentItem(1);
        click(home.fab_home);
        // No screen is started; instead the upgrade prompt is added to the batches fragment's own
        // child fragment manager.
        assertNull(next(home));
        assertNotNull(home.batchesFragment.getChildFragmentManager().findFragmentByTag(UpgradeProTutorFragment.TAG));
    }
}
