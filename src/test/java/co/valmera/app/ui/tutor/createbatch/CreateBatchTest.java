/*
 * Drives batch creation from start to finish under Robolectric. The batches tab's floating button
 * opens the create screen. Its container fragment changes from the details step to the timing step
 * on submit. Each picker opened for a result is started by the test, and its result is fed back by
 * hand. Checks read both the on-screen text and the last entry of the backend's batches array. The
 * second test recreates the activity between the two steps, so the timing step and the typed
 * details must survive a rebuild.
 */
package co.valmera.app.ui.tutor.createbatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import app.payment.dialog.SourcePresenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A new batch from the batches tab: its details with a checked code, a course and a subject added
 * on the way, its timings, and the batch the backend then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateBatchTest extends AppTestBase {

    /**
     * Adds an item in the picker that the fragment opened, picks it, and hands it back.
     */
    private static void addAndPick(CreateBatchActivity create, String name) {
        // getNextStartedActivityForResult removes the queued intent, so each call must follow
        // exactly one click that opened a picker. The same intent is reused below as the request
        // that receiveResult answers.
        Intent pickerIntent = shadowOf(create).getNextStartedActivityForResult().intent;
        SelectActivity picker = start(SelectActivity.class, pickerIntent);
        shadowOf(picker).clickMenuItem(R.id.action_add);
        // The add menu shows its dialog through the fragment manager, and idling the main looper
        // commits that transaction so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        SourcePresenter dialog = (SourcePresenter) picker.getSupportFragmentManager().findFragmentByTag(SourcePresenter.TAG);
        dialog.et_input.setText(name);
        click(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(picker.findViewById(R.id.b_done));
        // The picker finishing shows that b_done set a result. That result intent is then
        // delivered to the create screen by hand, because Robolectric does not route results
        // between activities itself.
        assertTrue(picker.isFinishing());
        shadowOf(create).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Picks an hour in the time picker that a row's start or end opens.
     */
    private static void pickTime(BatchTimingFragment timing, int row, int viewId, int hour) {
        // findViewByPosition returns null for a row that is not laid out, so the row asked for
        // must be on screen.
        click(timing.rv_days.getLayoutManager().findViewByPosition(row).findViewById(viewId));
        DialogFragment picker = (DialogFragment) timing.getChildFragmentManager().findFragmentByTag(app.payment.dialog.TimePickerDialog.TAG);
        ((TimePickerDialog) picker.getDialog()).updateTime(hour, 0);
        // The positive button applies the hour set just above. Minutes are always 0 here, which
        // gives values such as "17:00:00" in the stored timings.
        click(((TimePickerDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void tutorCreatesABatchWithANewCourseAndSubject() throws Exception {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        // Page index 1 is the batches tab, whose floating button opens the create screen.
        home.viewPager.setCurrentItem(1);
        click(home.fab_home);
        Intent createIntent = next(home);
        CreateBatchActivity create = start(CreateBatchActivity.class, createIntent);
        BatchInfoFragment info = (BatchInfoFragment) create.getSupportFragmentManager().findFragmentById(R.id.fl_container);

        info.et_batch_name.setText("Chemistry 12");
        info.et_batch_code.setText("math10a");
        afterTyping();
        // The lower-case code is still reported taken, so the check matches batch codes whatever
        // their case.
        assertEquals("This batch code is taken", info.tv_batch_code_status.getText().toString());
        click(info.b_submit);
        // A taken code only brings a toast, and the details step stays in the container.
        assertEquals("Enter a free batch code", ShadowToast.getTextOfLatestToast());
        info.et_batch_code.setText("CHEM12");
        afterTyping();
        assertEquals("This batch code is free", info.tv_batch_code_status.getText().toString());

        click(info.tv_course);
        addAndPick(create, "Chemistry");
        assertEquals("Chemistry", info.tv_course.getText().toString());
        click(info.tv_subject);
        addAndPick(create, "Organic");
        assertEquals("Organic", info.tv_subject.getText().toString());
        click(info.tv_start_date);
        // getLatestDialog returns whichever dialog was shown most recently, so it must come
        // straight after the click that opened the date picker.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 8 shows as "Sep" and is stored as "-09-".
        datePicker.updateDate(2026, 8, 14);
        click(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("14 Sep 2026", info.tv_start_date.getText().toString());
        click(info.b_submit);

        // The same container now holds the timing fragment, because the second submit replaced the
        // details step.
        BatchTimingFragment timing = (BatchTimingFragment) create.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        click(timing.b_done);
        TextView message = create.findViewById(com.google.android.material.R.id.snackbar_text);
        // With no day switched on, done shows only a snackbar and the screen stays open.
        assertEquals("Select atleast one day for Class", message.getText().toString());
        // Row 1 is switched on, and its day value 1 is the one that appears in the stored timings.
        click(timing.rv_days.getLayoutManager().findViewByPosition(1).findViewById(R.id.switch_day));
        pickTime(timing, 1, R.id.rl_day_from, 17);
        pickTime(timing, 1, R.id.rl_day_to, 18);
        click(timing.b_done);

        assertTrue(create.isFinishing());
        JsonArray batches = backend.data().getAsJsonArray("batches");
        // The test takes the newly created batch to be the last entry of the array.
        JsonObject created = batches.get(batches.size() - 1).getAsJsonObject();
        assertEquals("CHEM12", created.get("batchCode").getAsString());
        assertEquals("Chemistry 12", created.get("name").getAsString());
        assertEquals("2026-09-14", created.get("batchStartTS").getAsString());
        // Only the one day switched on is stored, written as compact JSON with both hours.
        assertEquals("[{\"day\":1,\"start\":\"17:00:00\",\"end\":\"18:00:00\"}]", created.get("timings").toString());

        shadowOf(home).receiveResult(createIntent, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        // Delivering the result makes the batches tab refresh its count, which the new batch
        // raises to three.
        assertEquals("3 CLASSROOM BATCHES", home.batchesFragment.tv_batch_count.getText().toString());
    }

    @Test
    public void theTimingStepAndTheDetailsStayWhenTheScreenIsRecreated() throws Exception {
        logIn("9876543210");
        // The activity is built with a controller rather than start() so that this same activity
        // can be recreated below. setup() takes it through create, start and resume.
        ActivityController<CreateBatchActivity> controller = Robolectric.buildActivity(CreateBatchActivity.class, new Intent()).setup();
        CreateBatchActivity create = controller.get();
        BatchInfoFragment info = (BatchInfoFragment) create.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        info.et_batch_name.setText("Physics 11");
        info.et_batch_code.setText("PHY11");
        afterTyping();
        click(info.tv_course);
        addAndPick(create, "Physics");
        click(info.tv_subject);
        addAndPick(create, "Optics");
        click(info.b_submit);

        // recreate() destroys and rebuilds the activity as a configuration change would and
        // returns the new instance. The old reference must not be used after this line.
        create = controller.recreate().get();
        // Idling lets the restored fragments attach before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BatchTimingFragment timing = (BatchTimingFragment) create.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Only the day is switched on and no hours are picked, so the timing step's default hours
        // apply.
        click(row(timing.rv_days, 1).findViewById(R.id.switch_day));
        click(timing.b_done);

        assertTrue(create.isFinishing());
        JsonArray batches = backend.data().getAsJsonArray("batches");
        JsonObject created = batches.get(batches.size() - 1).getAsJsonObject();
        assertEquals("PHY11", created.get("batchCode").getAsString());
        // The name and code typed before recreation reach the backend, which shows they were kept
        // across the rebuild.
        assertEquals("Physics 11", created.get("name").getAsString());
    }
}
