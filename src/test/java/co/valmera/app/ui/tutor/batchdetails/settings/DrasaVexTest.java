/*
 * Drives the batch settings screen under Robolectric. Every test reaches it the same way: the
 * first batch's details screen is opened, its settings icon is tapped, and the intent launched for
 * a result is used to start DrasaVexActivity. From there the tests check several things against
 * the backend's batch record: faculty permission switches, the intents the other settings rows
 * launch, the tab order round trip back to the details screen, and deletion. The screen is checked
 * both with Pro and without it.
 */
package co.valmera.app.ui.tutor.batchdetails.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A batch's settings: its faculty and their permissions, its other settings' screens, its tab
 * order, and deleting it.
 */
@RunWith(RobolectricTestRunner.class)
public class DrasaVexTest extends BatchDetailsTestBase {

    /**
     * Kept after openSettings returns so the tab-order test can hand the settings screen's result
     * back to the details screen that launched it.
     */
    private BatchDetailsActivity details;
    /**
     * The intent details launched for a result; receiveResult needs this same intent to match the
     * returned result to its request.
     */
    private Intent settingsIntent;

    /**
     * Sets both fields above as a side effect, so any test that later feeds results back must open
     * the screen through this method.
     */
    private DrasaVexActivity openSettings() {
        details = openBatch(0, false);
        click(details.findViewById(R.id.iv_settings));
        settingsIntent = nextForResult(details);
        return start(DrasaVexActivity.class, settingsIntent);
    }

    private static Switch permission(DrasaVexActivity settings, int row) {
        // Lays the list out 2000 pixels tall so rows further down are bound; without a layout,
        // findViewByPosition returns null for a row such as 2 right after the screen starts.
        settings.rv_permissions.layout(0, 0, settings.rv_permissions.getWidth(), 2000);
        return settings.rv_permissions.getLayoutManager().findViewByPosition(row).findViewById(R.id.switch_batch_tab);
    }

    @Test
    public void settingsGiveTheFacultyPermissionsAndOpenTheBatchsOtherSettings() {
        DrasaVexActivity settings = openSettings();
        assertEquals("Vikram Shah", ((TextView) settings.rv_coowners.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        JsonObject permissions = batch("MATH10A").getAsJsonObject("permissions");
        // Tapping row 2 changes only studentManagement, to 1; announcement, on another row, is
        // checked to stay 0.
        click(permission(settings, 2));
        assertEquals(1, permissions.get("studentManagement").getAsInt());
        assertEquals(0, permissions.get("announcement").getAsInt());

        click(settings.findViewById(R.id.tv_edit_batch_timings));
        // The timings row opens the updater with the batch's days; the list comes from the
        // launched intent, not from the backend.
        ArrayList<Day> days = nextForResult(settings).getParcelableArrayListExtra(UpdateBatchActivity.PARAM_DAYS);
        // Days are checked by index: 1 and 3 must be selected and 2 must not.
        assertTrue(days.get(1).isSelected() && days.get(3).isSelected() && !days.get(2).isSelected());
        click(settings.findViewById(R.id.tv_duplicate_batch));
        assertEquals("MATH10A", nextForResult(settings).getStringExtra(CreateBatchActivity.PARAM_BATCH_CODE));
        click(settings.findViewById(R.id.tv_add_faculty));
        // Adding faculty reuses the contacts picker, told apart by its type extra; the -1 default
        // makes a missing extra fail the check.
        assertEquals(AddStudentFromContactsActivity.TYPE_FACULTY, nextForResult(settings).getIntExtra(AddStudentFromContactsActivity.PARAM_TYPE, -1));
    }

    @Test
    public void tabOrderIsSavedAndTheBatchShowsIt() {
        DrasaVexActivity settings = openSettings();
        click(settings.findViewById(R.id.tv_tab_order));
        Intent tabsIntent = nextForResult(settings);
        TabsActivity tabs = start(TabsActivity.class, tabsIntent);
        // Students dragged below Notices, and switched off
        tabs.dragCallback.onMove(tabs.rv_tabs, holder(tabs, 1), holder(tabs, 2));
        tabs.dragCallback.clearView(tabs.rv_tabs, holder(tabs, 2));
        click(holder(tabs, 2).itemView.findViewById(R.id.switch_batch_tab));
        click(tabs.findViewById(R.id.tv_save_tabs));
        // Saving closes the tabs screen straight away; the new order is already in the backend
        // when it is read below.
        assertTrue(tabs.isFinishing());
        JsonObject students = batch("MATH10A").getAsJsonArray("tabs").get(1).getAsJsonObject();
        // The Students entry is still at index 1 of the stored tabs array, but its order field is
        // now 3 and isActive is 0. Order is therefore stored as a field, not as the array
        // position.
        assertEquals(3, students.get("order").getAsInt());
        assertEquals(0, students.get("isActive").getAsInt());

        // Robolectric does not pass results between activities, so each hop is done by hand: the
        // tabs result goes to settings, settings finishes, and its result code goes on to details.
        shadowOf(settings).receiveResult(tabsIntent, Activity.RESULT_OK, shadowOf(tabs).getResultIntent());
        settings.finish();
        shadowOf(details).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        // Details passes the change up by setting RESULT_BATCH_CHANGED as its own result code.
        assertEquals(BatchDetailsActivity.RESULT_BATCH_CHANGED, shadowOf(details).getResultCode());
        // Restarting details from its own intent must show the saved tab order, with Overview
        // first.
        assertEquals("Overview", start(BatchDetailsActivity.class, details.getIntent()).tab_layout.getTabAt(0).getText().toString());
    }

    private static androidx.recyclerview.widget.RecyclerView.ViewHolder holder(TabsActivity tabs, int position) {
        // Runs pending main-looper work so adapter changes from the drag are applied before
        // layout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tabs.rv_tabs.layout(0, 0, tabs.rv_tabs.getWidth(), 2000);
        // Returns null for a position with no bound holder, which is why the layout above is
        // needed.
        return tabs.rv_tabs.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void deletingTheBatchClosesItsScreens() {
        DrasaVexActivity settings = openSettings();
        click(settings.findViewById(R.id.tv_delete_batch));
        // Confirms the delete dialog; without an answer nothing is sent to the backend.
        answer(settings.getSupportFragmentManager(), true);
        assertNull(batch("MATH10A"));
        // A deleted batch finishes settings with RESULT_OK so the screens under it can close too.
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void withoutProThePermissionsStayAndAGoneBatchIsNotDeleted() {
        // Premium status is cleared before the screen opens, so settings loads as a non-Pro
        // account.
        backend.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("premiumStatus", 0);
        DrasaVexActivity settings = openSettings();
        click(permission(settings, 0));
        assertEquals("Faculty permissions come with the Pro plan", snackbar(settings));
        assertEquals(0, batch("MATH10A").getAsJsonObject("permissions").get("announcement").getAsInt());
        // The switch is turned back off after the refused tap, so the screen matches the unchanged
        // stored value.
        assertTrue(!permission(settings, 0).isChecked());

        // The batch is removed from the backend while the screen still shows it, so the delete
        // request targets a batch that no longer exists.
        backend.data().getAsJsonArray("batches").remove(batch("MATH10A"));
        click(settings.findViewById(R.id.tv_delete_batch));
        answer(settings.getSupportFragmentManager(), true);
        assertEquals("No such batch", snackbar(settings));
    }
}
