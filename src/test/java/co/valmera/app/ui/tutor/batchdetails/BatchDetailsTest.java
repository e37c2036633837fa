/*
 * Opens batches through the base class's openBatch and checks what BatchDetailsActivity builds
 * from the backend's data. It covers the tab strip, read back as one comma-joined string, the page
 * the pager starts on, the survey it launches and the reload broadcast it listens for. A batch
 * that carries its own tabs array gets its tab order and active tabs from it. Tests therefore edit
 * that array and reopen the screen to see the change.
 */
package co.valmera.app.ui.tutor.batchdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.valmera.app.ui.common.surveymonkey.SMSurveyActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A batch opened from the batches tab: its tabs in their saved order, the tab it was opened on,
 * its survey prompt and the reload its screens ask for.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchDetailsTest extends BatchDetailsTestBase {

    /**
     * Joins the tab titles in strip order with ", " and puts no separator before the first, so six
     * tabs read as "Overview, Students, ...".
     */
    private static String titles(BatchDetailsActivity details) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < details.tab_layout.getTabCount(); i++) {
            titles.append(i == 0 ? "" : ", ").append(details.tab_layout.getTabAt(i).getText());
        }
        return titles.toString();
    }

    @Test
    public void batchShowsItsActiveTabsInTheirSavedOrder() {
        BatchDetailsActivity details = openBatch(0, false);
        assertEquals("Maths 10 A", details.tv_batch_name.getText().toString());
        assertEquals("Batch code: MATH10A", details.tv_batch_code.getText().toString());
        assertEquals("Overview, Students, Notices, Tests, Homework, Resources", titles(details));
        assertEquals(0, details.viewPager.getCurrentItem());

        // The default tabs are deep-copied so the change applies only to the second batch. Giving
        // the first tab order 9 moves it to the end.
        JsonArray tabs = backend.data().getAsJsonArray("classroomTabs").deepCopy();
        tabs.get(0).getAsJsonObject().addProperty("order", 9);
        batch("PHY11B").add("tabs", tabs);
        details = openBatch(1, false);
        assertEquals("Students, Notices, Tests, Homework, Resources, Overview", titles(details));
        // tabs is the same array the batch now holds, so turning one tab off changes the batch's
        // data without adding it again. Restarting from the same intent rereads the array, and the
        // Students tab is gone.
        tabs.get(1).getAsJsonObject().addProperty("isActive", 0);
        details = start(BatchDetailsActivity.class, details.getIntent());
        assertEquals("Notices, Tests, Homework, Resources, Overview", titles(details));
    }

    @Test
    public void askedToJoinOpensTheStudentsTabWhichReloadsWhenAsked() {
        // Opening through the asked-to-join link starts the pager on page 1, the students tab,
        // which lists the batch's two students.
        BatchDetailsActivity details = openBatch(0, true);
        StudentsFragment students = page(details, StudentsFragment.class);
        assertEquals(1, details.viewPager.getCurrentItem());
        assertEquals(2, students.rv_students.getAdapter().getItemCount());

        // A third current student is added and the reload broadcast is sent. Idling the main
        // looper delivers the broadcast before the count is checked, which then reads 3.
        batch("MATH10A").getAsJsonArray("students").add(JsonParser.parseString("{\"studentId\": 41, \"status\": \"current\"}"));
        LocalBroadcastManager.getInstance(details).sendBroadcast(new Intent(BatchDetailsActivity.ACTION_RELOAD));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, students.rv_students.getAdapter().getItemCount());
    }

    @Test
    public void batchOpensItsPromptedSurveyOnceADay() {
        // AsyncTask work runs at once on the calling thread, so anything the screen starts that
        // way is done before openBatch returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JsonObject prompt = new JsonObject();
        prompt.addProperty("type", 0);
        prompt.addProperty("surveyHash", "VALMERA-HOME");
        // A prompt stored under the key BATCH makes the batch screen open the survey activity and
        // pass that key as the screen extra.
        backend.data().getAsJsonObject("surveyPrompts").add("BATCH", prompt);
        BatchDetailsActivity details = openBatch(0, false);
        Intent survey = next(details);
        assertEquals(SMSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("BATCH", survey.getStringExtra("PARAM_SURVEY_MONKEY_SCREEN"));

        // a survey is offered once a day
        details = start(BatchDetailsActivity.class, details.getIntent());
        assertNull(next(details));
    }
}
