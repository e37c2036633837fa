/*
 * Walks the flow of creating a batch from an existing batch, end to end. The info page is filled
 * in, and its course and subject are picked through the single-item picker. One day is switched on
 * in the timing page, and then students are picked from the source batch in the multi-item picker.
 * Each picker is started by hand from the intent the create activity asked for, and its result is
 * fed back with receiveResult. The last step checks that the batch stored by the fake backend
 * holds only the picked student.
 */
package co.valmera.app.ui.common.utils.multiitemselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemFragment;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The item pickers: one course and one subject picked by search, and students picked (or called)
 * among those of another batch, for a new batch made from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectorsTest extends AppTestBase {

    /**
     * Returns the view the layout manager placed at that adapter position, or null if it has not
     * laid that position out, so callers may only ask for rows that are already in view.
     */
    protected static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Picks the only item that the search leaves in the picker the fragment opened.
     */
    private static void searchAndPick(CreateBatchActivity create, String query) throws Exception {
        // Must be called right after the click that opened the picker, because it consumes the
        // next started-for-result intent of the create activity.
        Intent pickerIntent = shadowOf(create).getNextStartedActivityForResult().intent;
        SelectActivity picker = start(SelectActivity.class, pickerIntent);
        SelectSingleItemFragment items = (SelectSingleItemFragment) picker.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // A query that matches nothing must first show the empty view. The real query must then
        // leave exactly one row, so that the click on row 0 hits the intended item.
        items.search_view.setQuery("zzz", false);
        afterTyping();
        assertEquals(View.VISIBLE, items.tv_empty.getVisibility());
        items.search_view.setQuery(query, false);
        afterTyping();
        assertEquals(1, items.rv_items.getAdapter().getItemCount());
        click(row(items.rv_items, 0));
        click(items.b_done);
        // The picker's result is handed to the create activity by hand, which also sets the chosen
        // course or subject on the info page.
        shadowOf(create).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void newBatchFromAnotherTakesThePickedStudents() throws Exception {
        logIn("9876543210");
        // PARAM_BATCH_CODE names the batch whose students are offered later in the multi-item
        // picker, here MATH10A.
        CreateBatchActivity create = start(CreateBatchActivity.class, new Intent().putExtra(CreateBatchActivity.PARAM_BATCH_CODE, "MATH10A"));
        BatchInfoFragment info = (BatchInfoFragment) create.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        info.et_batch_name.setText("Maths 10 B");
        info.et_batch_code.setText("MATH10B");
        afterTyping();
        click(info.tv_course);
        searchAndPick(create, "math");
        click(info.tv_subject);
        searchAndPick(create, "geo");
        assertEquals("Geometry", info.tv_subject.getText().toString());
        // Submitting the info page puts the timing fragment in the same fl_container, so the same
        // lookup now returns it.
        click(info.b_submit);
        BatchTimingFragment timing = (BatchTimingFragment) create.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        click(row(timing.rv_days, 1).findViewById(R.id.switch_day));
        click(timing.b_done);

        Intent studentsIntent = shadowOf(create).getNextStartedActivityForResult().intent;
        SelectMultiItemActivity students = start(SelectMultiItemActivity.class, studentsIntent);
        RecyclerView list = students.fragment.rv_items;
        // The source batch offers two students. Tapping a row opens a sheet with call and select
        // actions instead of selecting the row.
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tv_call_student));
        // The dial intent is read from the application shadow rather than from the picker
        // activity's shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876500001", dial.getDataString());

        // The search narrows the list to one row, so row 0 after it is the matching student and
        // not the one dialed before.
        students.fragment.search_view.setQuery("anu", false);
        afterTyping();
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_student));
        // Only the student chosen through the sheet's select action counts: calling the first
        // student selected nothing.
        assertEquals(1, SelectMultiItemActivity.getSelectedItems(students).size());
        click(students.fragment.b_done);
        shadowOf(create).receiveResult(studentsIntent, Activity.RESULT_OK, shadowOf(students).getResultIntent());

        assertTrue(create.isFinishing());
        JsonArray batches = backend.data().getAsJsonArray("batches");
        // The new batch is the last one stored, and its students list must carry only studentId 22
        // with status current.
        assertEquals("[{\"studentId\":22,\"status\":\"current\"}]", batches.get(batches.size() - 1).getAsJsonObject().get("students").toString());
    }
}
