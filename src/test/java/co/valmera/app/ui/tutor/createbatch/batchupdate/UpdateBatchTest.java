/*
 * Edits the first stored batch through two separate launches of the update screen. The intent from
 * getInfoIntent opens the details step, and the one from getTimingsIntent opens the timing step
 * with a prepared day list. The test keeps a reference to the backend's stored batch object and
 * reads it after each save. The batch handed back by the first launch is fed into the second
 * launch.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing a batch's details (a free code is needed) and its weekly timings.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateBatchTest extends AppTestBase {

    @Test
    public void tutorEditsABatchsDetailsAndTimings() throws Exception {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        // The batch is copied from the home list's first entry, which matches entry 0 of the
        // backend's batches array read below.
        BatchBaseModel maths = new BatchBaseModel(home.batchesFragment.adapter.getBatches().get(0));
        JsonObject stored = backend.data().getAsJsonArray("batches").get(0).getAsJsonObject();

        UpdateBatchActivity update = start(UpdateBatchActivity.class, UpdateBatchActivity.getInfoIntent(home, maths));
        BatchInfoFragment info = (BatchInfoFragment) update.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals("Maths 10 A", info.et_batch_name.getText().toString());
        assertEquals("Mathematics", info.tv_course.getText().toString());
        assertEquals("Algebra", info.tv_subject.getText().toString());
        // PHY11B already belongs to another batch in the backend data, so submitting it is refused
        // with a toast.
        info.et_batch_code.setText("PHY11B");
        afterTyping();
        click(info.b_submit);
        assertEquals("Enter a free batch code", ShadowToast.getTextOfLatestToast());
        info.et_batch_name.setText("Maths 10 Evening");
        info.et_batch_code.setText("MATH10E");
        afterTyping();
        click(info.b_submit);
        assertTrue(update.isFinishing());
        assertEquals("Maths 10 Evening", stored.get("name").getAsString());
        assertEquals("MATH10E", stored.get("batchCode").getAsString());
        // The start date is left unchanged when only the name and code are edited.
        assertEquals("2026-06-01", stored.get("batchStartTS").getAsString());

        ArrayList<Day> days = Day.getDaysList(false);
        // Position 5 is switched on, and the stored timing below shows day 5, so list positions
        // match day values here.
        days.get(5).setSelected(true);
        // The renamed batch from the first launch's result is used, so the timing launch works on
        // the edited batch.
        BatchBaseModel renamed = shadowOf(update).getResultIntent().getParcelableExtra(UpdateBatchActivity.PARAM_BATCH);
        update = start(UpdateBatchActivity.class, UpdateBatchActivity.getTimingsIntent(home, renamed, days));
        // No hours are picked, so the saved timing carries the defaults 09:00 to 10:00.
        click(((BatchTimingFragment) update.getSupportFragmentManager().findFragmentById(R.id.fl_container)).b_done);
        assertTrue(update.isFinishing());
        assertEquals("[{\"day\":5,\"start\":\"09:00:00\",\"end\":\"10:00:00\"}]", stored.get("timings").toString());
    }
}
