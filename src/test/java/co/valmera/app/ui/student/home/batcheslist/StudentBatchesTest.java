/*
 * Tests the student home's batches tab. It covers the batch count, row contents, sorting and
 * search, and opening a batch and the free study material. It also covers join requests sent by
 * batch code. The join tests check the backend's stored students list. One then logs in as the
 * tutor to confirm the request is counted on the tutor's batches. The helpers read rows through
 * the layout manager and the snackbar by its material id.
 */
package co.valmera.app.ui.student.home.batcheslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The student home's batches tab: the student's batches, search, sort, opening one, and asking to
 * join a batch by its code.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentBatchesTest extends AppTestBase {

    /**
     * findViewByPosition only returns laid-out rows, so the position must be one that is currently
     * on screen.
     */
    private static TextView row(BatchesFragment batches, int position, int id) {
        return batches.recyclerView.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    private static String snackbar(StudentHomeActivity home) {
        return ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /**
     * Opens the join dialog from the home's button on the batches tab and sends the code.
     */
    private static void join(StudentHomeActivity home, String code) {
        click(home.fab_home);
        home.batchesFragment.batchCodeDialog.et_input.setText(code);
        click(((AlertDialog) home.batchesFragment.batchCodeDialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * This is a batch from the backend's batches array by index; index 0 is the first batch and
     * index 1 the second.
     */
    private static JsonObject batch(JsonObject data, int index) {
        return data.getAsJsonArray("batches").get(index).getAsJsonObject();
    }

    @Test
    public void batchesTabListsSearchesSortsAndOpensTheStudentsBatches() throws Exception {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        home.viewPager.setCurrentItem(1);
        BatchesFragment batches = home.batchesFragment;
        // The count label changes with the number of batches: 2 gives "2 CLASSROOM BATCHES" and 1
        // gives "1 CLASSROOM BATCH".
        assertEquals("2 CLASSROOM BATCHES", batches.tv_batch_count.getText().toString());
        assertEquals("Maths 10 A", row(batches, 0, R.id.tv_batch_name).getText().toString());
        assertEquals("Mon, Wed", row(batches, 0, R.id.tv_batch_days).getText().toString());
        assertEquals(View.GONE, batches.rv_online_batches.getVisibility());

        click(batches.tv_sort_type);
        PopupMenu sortMenu = ShadowPopupMenu.getLatestPopupMenu();
        // The sort item is looked up by its id, so a change in the menu's order does not affect
        // this test.
        shadowOf(sortMenu).getOnMenuItemClickListener().onMenuItemClick(sortMenu.getMenu().findItem(R.id.sort_option_course_name));
        assertEquals(home.getString(R.string.sort_by_course_name), batches.tv_sort_type.getText().toString());

        batches.svBatches.setQuery("mech", false);
        // afterTyping lets the search query apply before the list is read.
        afterTyping();
        // The query "mech" leaves a single batch, Physics 11 B, which is matched by something
        // other than its name.
        assertEquals("1 CLASSROOM BATCH", batches.tv_batch_count.getText().toString());
        assertEquals("Physics 11 B", row(batches, 0, R.id.tv_batch_name).getText().toString());

        // The card is found from the window's root view. With one row left after filtering, it
        // belongs to the filtered batch.
        click(row(batches, 0, R.id.tv_batch_name).getRootView().findViewById(R.id.card_view));
        Intent details = next(home);
        assertEquals(StudentBatchDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The batch travels as a parcelable extra, and its code PHY11B identifies which batch was
        // opened.
        assertEquals("PHY11B", details.<BatchBaseModel>getParcelableExtra(StudentBatchDetailsActivity.PARAM_BATCH_DETAILS).getBatchCode());

        click(batches.getView().findViewById(R.id.tv_free_study_material));
        assertEquals("co.valmera.app.ui.common.freeresources.FreeResourcesActivity", next(home).getComponent().getClassName());
    }

    @Test
    public void joiningByCodeAsksTheTutorWhoSeesTheRequest() {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("9876500005"));
        home.viewPager.setCurrentItem(1);
        // The join runs as a student who is not yet in Physics 11 B.
        join(home, "PHY11B");
        assertEquals("Your request to join Physics 11 B is sent to the tutor", snackbar(home));
        // The request is appended as the second entry in the second batch's students array, with
        // status "requested".
        JsonObject request = batch(backend.data(), 1).getAsJsonArray("students").get(1).getAsJsonObject();
        assertEquals(22, request.get("studentId").getAsInt());
        assertEquals("requested", request.get("status").getAsString());

        logOut();
        HomeActivity tutorHome = start(HomeActivity.class, logIn("9876543210"));
        tutorHome.viewPager.setCurrentItem(1);
        co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment tutorBatches = tutorHome.batchesFragment;
        assertEquals("Physics 11 B", tutorBatches.adapter.getBatches().get(1).getName());
        // The tutor's list counts this one pending request on the same batch.
        assertEquals(1, (int) tutorBatches.adapter.getBatches().get(1).getRequestedStudentsCount());
    }

    @Test
    public void anEmptyCodeOrABatchAlreadyJoinedSendsNoRequest() {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        home.viewPager.setCurrentItem(1);
        join(home, "");
        // An empty code sends nothing, and the dialog stays open.
        assertTrue(home.batchesFragment.batchCodeDialog.getDialog().isShowing());
        // The negative button closes the dialog before the next join opens it again.
        click(((AlertDialog) home.batchesFragment.batchCodeDialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));

        // The lowercase code still matches the batch the student is already in, so the codes are
        // compared without case.
        join(home, "math10a");
        assertEquals("You are in this batch already", snackbar(home));
        // The students array keeps its 3 entries, so no request was added.
        assertEquals(3, batch(backend.data(), 0).getAsJsonArray("students").size());
    }
}
