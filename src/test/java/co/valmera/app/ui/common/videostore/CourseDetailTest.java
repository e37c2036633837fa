/*
 * Opens a course's detail screen through a deep link, logged in as a student against the test
 * backend from CourseTestBase, and checks what the screen shows. openLink builds the link model
 * from JSON, lets DeeplinkRouter turn it into an intent and starts the activity with that intent.
 * Each test therefore also exercises the routing of the COURSE_DETAIL screen. Course 501 exists in
 * the backend data and 999 does not.
 */
package co.valmera.app.ui.common.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;

import app.deeplink2.DeeplinkRouter;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A course with its batches, opened by a link to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest extends CourseTestBase {

    /**
     * Logs in first, since the screen loads its course from the backend as the student. The course
     * id goes into the link as its paramOne.
     */
    private CourseDetailActivity openLink(String courseId) {
        logIn(STUDENT);
        DeeplinkModel link = new Gson().fromJson("{\"screen\":\"COURSE_DETAIL\",\"paramOne\":\"" + courseId + "\"}", DeeplinkModel.class);
        Intent intent = DeeplinkRouter.getDeeplinkIntent(RuntimeEnvironment.getApplication(), link);
        return start(CourseDetailActivity.class, intent);
    }

    @Test
    public void linkedCourseShowsItsBatchesAndSellsItself() {
        CourseDetailActivity detail = openLink("501");
        assertTrue(texts(detail).contains("Physics for Class 10"));
        assertTrue(texts(detail).contains("Physics 10 A"));
        // The whole text list is the failure message, so a failure shows what the screen did
        // print. Course 501 has 2 videos, 1 file and 2 tests.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("2\nVideo(s)", "1\nFile(s)", "2\nTest(s)")));
        Button buy = detail.findViewById(R.id.btn_buy);
        assertEquals("Buy now for ₹399.00/-", buy.getText().toString());
        // Buying leaves the detail screen for the pay screen and carries the course id as
        // PARAM_ID.
        click(buy);
        Intent pay = next(detail);
        assertEquals(CommonOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("501", pay.getStringExtra("PARAM_ID"));
    }

    @Test
    public void linkToAnUnknownCourseShowsTheRefusal() {
        CourseDetailActivity detail = openLink("999");
        assertTrue(texts(detail).contains("No such course"));
    }

    @Test
    public void readMoreNamesWhatTheNextTapDoes() {
        String description = "Motion, force, light and electricity, with a test after each chapter. ";
        // The first stored course is 501. Doubling its description gives the Read More toggle
        // something to expand, and each tap flips the label to the action the next tap takes.
        backend.data().getAsJsonArray("storeCourses").get(0).getAsJsonObject().addProperty("description", description + description);
        CourseDetailActivity detail = openLink("501");
        TextView readMore = detail.findViewById(R.id.tv_read_more);
        click(readMore);
        assertEquals("Read Less", readMore.getText().toString());
        click(readMore);
        assertEquals("Read More", readMore.getText().toString());
    }
}
