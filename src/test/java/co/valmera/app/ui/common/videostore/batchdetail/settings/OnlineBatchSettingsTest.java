/*
 * Robolectric tests of an online batch's settings screen, OnlineDrasaVexActivity, which is reached
 * from the tutor's toolbar menu in OnlineBatchDetailActivity. They cover the tabs editor it opens,
 * deleting the batch, how a student's batch screen follows the saved tab order, and
 * CourseResellPermissionsActivity. openSettings logs in as the tutor and starts each launched
 * intent in turn, so every settings test begins from the same screen. Changes are checked in the
 * backend's batches data through batch(), and deletion is confirmed through answer. Removing the
 * batch from the backend before deleting it makes the delete fail with a message and keeps the
 * screen open.
 */
package co.valmera.app.ui.common.videostore.batchdetail.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.videostore.overview.ResellPermissionModel;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.settings.TabsActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An online batch's settings (its tab order, deleting it) and a course's resell permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineBatchSettingsTest extends BatchDetailsTestBase {

    /**
     * The toolbar menu action with id 0 launches the settings screen. next reads that launched
     * intent and start runs it, so callers get a settings activity for batch GEOWEB.
     */
    private OnlineDrasaVexActivity openSettings() {
        logIn("9876543210");
        // the tutor's online batch, as the batch lists open it; its settings are in the toolbar
        OnlineBatchDetailActivity batch = start(OnlineBatchDetailActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                OnlineBatchDetailActivity.class).putExtra("PARAM_BATCH_CODE", "GEOWEB").putExtra("PARAM_BATCH_NAME", "Geometry online"));
        ((androidx.appcompat.widget.Toolbar) batch.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        return start(OnlineDrasaVexActivity.class, next(batch));
    }

    @Test
    public void onlineBatchTabsAreSavedAndTheBatchDeleted() {
        OnlineDrasaVexActivity settings = openSettings();
        click(settings.findViewById(R.id.tv_tab_order));
        TabsActivity tabs = start(TabsActivity.class, next(settings));
        // The online batch offers three tabs.
        assertEquals(3, tabs.adapter.getItemCount());
        // The list is laid out tall enough for the third row to have a view holder; otherwise
        // findViewHolderForAdapterPosition(2) can return null.
        tabs.rv_tabs.layout(0, 0, tabs.rv_tabs.getWidth(), 2000);
        // Flipping the third row's switch turns that tab off, and saving writes UPDATES at index 2
        // with isActive 0.
        click(tabs.rv_tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.switch_batch_tab));
        click(tabs.findViewById(R.id.tv_save_tabs));
        JsonArray saved = batch("GEOWEB").getAsJsonArray("tabs");
        assertEquals("UPDATES", saved.get(2).getAsJsonObject().get("key").getAsString());
        assertEquals(0, saved.get(2).getAsJsonObject().get("isActive").getAsInt());

        // Delete asks for confirmation. A positive answer removes GEOWEB from the backend,
        // finishes the screen and sets RESULT_OK.
        click(settings.findViewById(R.id.tv_delete_batch));
        answer(settings.getSupportFragmentManager(), true);
        assertEquals(null, batch("GEOWEB"));
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void aStudentsOnlineBatchOpensInItsSavedOrderWithTheCourseItSells() {
        // The deep copy keeps the shared onlineTabs data unchanged while this batch gets its own
        // tabs, with order 0 given to the third entry.
        JsonArray tabs = backend.data().getAsJsonArray("onlineTabs").deepCopy();
        tabs.get(2).getAsJsonObject().addProperty("order", 0);
        batch("GEOWEB").add("tabs", tabs);
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("9876500005"));
        home.viewPager.setCurrentItem(1);
        click(row(home.batchesFragment.rv_online_batches, 0));
        OnlineBatchDetailActivity batch = start(OnlineBatchDetailActivity.class, next(home));
        // Order 0 on the third tab puts Updates first and moves Overview to second place in the
        // pager.
        assertEquals("Updates", batch.getPagerAdapter().getPageTitle(0).toString());
        assertEquals("Overview", batch.getPagerAdapter().getPageTitle(1).toString());
        // The toolbar shows the name of the course the batch sells, not the batch name.
        assertEquals("Maths Olympiad Warm-up", ((androidx.appcompat.widget.Toolbar) batch.findViewById(R.id.toolbar)).getTitle().toString());
        // the batch's settings are its tutor's
        assertEquals(0, ((androidx.appcompat.widget.Toolbar) batch.findViewById(R.id.toolbar)).getMenu().size());
        ((androidx.viewpager.widget.ViewPager) batch.findViewById(R.id.view_pager)).setCurrentItem(2);
        // After the pager moves to page 2, the main looper must be idled before that page's view
        // exists.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView content = batch.getPagerAdapter().getItem(2).requireView().findViewById(R.id.rv_content);
        assertEquals(1, content.getAdapter().getItemCount());
        // No snackbar means loading the content raised no error.
        assertNull(batch.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void aBatchThatIsGoneIsNotDeleted() {
        OnlineDrasaVexActivity settings = openSettings();
        // Removing the batch once the settings screen is already open makes the confirmed delete
        // fail.
        backend.data().getAsJsonArray("batches").remove(batch("GEOWEB"));
        click(settings.findViewById(R.id.tv_delete_batch));
        answer(settings.getSupportFragmentManager(), true);
        assertEquals("No such batch", snackbar(settings));
        // The failed delete shows its message and leaves the screen open.
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void resellPermissionsShowWhatTheCreatorAllows() {
        // isAllowed takes three values here: 1 gives a checked switch, 0 an unchecked one, and -1
        // hides the switch while it still takes up space.
        ResellPermissionModel[] permissions = new Gson().fromJson("[{\"name\": \"Sell the course\", \"isAllowed\": 1},"
                + " {\"name\": \"Change the price\", \"description\": \"Set your own price\", \"isAllowed\": 0},"
                + " {\"name\": \"Hidden\", \"isAllowed\": -1}]", ResellPermissionModel[].class);
        // The list travels as a parcelable extra, so ResellPermissionModel must be Parcelable for
        // this call to compile.
        Intent intent = new Intent().putParcelableArrayListExtra("PARAM_PERMISSIONS_LIST", new ArrayList<>(Arrays.asList(permissions)))
                .putExtra("PARAM_COURSE_NAME", "Geometry online");
        CourseResellPermissionsActivity screen = start(CourseResellPermissionsActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), CourseResellPermissionsActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_permissions);
        // Laying the list out at height 2000 creates all three rows, so getChildAt can reach each
        // of them by index.
        list.layout(0, 0, list.getWidth(), 2000);
        Switch price = list.getChildAt(1).findViewById(R.id.permission_switch);
        assertTrue(((Switch) list.getChildAt(0).findViewById(R.id.permission_switch)).isChecked());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.permission_switch).getVisibility());
        // Clicking a switch the creator left off does not turn it on; it stays unchecked and a
        // snackbar names the permission.
        click(price);
        assertTrue(!price.isChecked());
        assertEquals("Change the price: set by the course's creator", snackbar(screen));
        // The back text closes the screen.
        click(screen.findViewById(R.id.tv_back));
        assertTrue(screen.isFinishing());
    }
}
