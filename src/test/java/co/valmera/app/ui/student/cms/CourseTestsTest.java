/*
 * Takes a library test reached from a course's content list and checks its instructions, the
 * answers handed in, the stored attempt and the result screen with its solutions link.
 * openMotionPractice opens the course's Content tab and returns the intent that a tap on "Motion
 * practice" produced. takeMotionPractice starts the test from that intent, answers both questions
 * and hands the result back to the content list. The course and content fields are shared state
 * that openMotionPractice sets and later steps read. The tests also cover recreating the test
 * mid-attempt and a web test opened without a login.
 */
package co.valmera.app.ui.student.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.videostore.CourseTestBase;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;

import app.content.list.ContentFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A course's test of the tests library taken (instructions, its questions, the
 * answers handed in), then its result with the solutions.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTestsTest extends CourseTestBase {

    /**
     * Set by openMotionPractice and read by items() and by the result hand-off, so that helper
     * must run before either in a test.
     */
    private OnlineBatchDetailActivity course;
    private ContentFragment content;

    private RecyclerView items() {
        return content.requireView().findViewById(R.id.rv_content);
    }

    /**
     * Idles so the pager has settled, then takes the fragment at the pager's current item from its
     * adapter. The cast requires every page to be a single-question fragment.
     */
    private SingleQuesFragment question(InstructionsActivity test) {
        idle();
        return (SingleQuesFragment) ((co.valmera.app.ui.base.HomePagerAdapter) test.view_pager.getAdapter()).getFragment(test.view_pager.getCurrentItem());
    }

    /**
     * Clicks the option row at the given position. The row must already be laid out, because
     * findViewByPosition only returns views the list has placed.
     */
    private static void pick(SingleQuesFragment question, int option) {
        click(question.rv_options.getLayoutManager().findViewByPosition(option));
    }

    /**
     * Ravi taps "Motion practice" in the course's content: the screen it opens.
     */
    private Intent openMotionPractice() {
        // Tapping the practice row launches another activity; the helper returns that activity's
        // intent without starting it.
        course = openCourse(STUDENT, 0);
        select(course, "Content");
        content = page(course, ContentFragment.class);
        click(row(items(), "Motion practice"));
        return next(course);
    }

    /**
     * Ravi takes "Motion practice" from the course's content: right on the first question, wrong
     * on the second (marked for review).
     */
    private InstructionsActivity takeMotionPractice() {
        Intent opened = openMotionPractice();
        // The row must lead to library test T2.
        assertEquals("T2", opened.getStringExtra("PARAM_TEST_ID"));
        InstructionsActivity test = start(InstructionsActivity.class, opened);
        click(test.findViewById(R.id.btn_attempt_test));
        // The student picks option 1 on the first question, then marks the second for review and
        // picks option 0 on it. The last Next hands in the answers.
        pick(question(test), 1);
        click(test.btn_next);
        SingleQuesFragment second = question(test);
        assertEquals("Question 2 of 2", second.tv_question_number.getText().toString());
        click(second.tv_review);
        pick(second, 0);
        click(test.btn_next);
        // The test's result code goes to the content list directly. The later tap on the same row,
        // which must open the stats screen, depends on this.
        content.onActivityResult(69, shadowOf(test).getResultCode(), null);
        return test;
    }

    @Test
    public void libraryTestTakenFromTheCourse() {
        InstructionsActivity instructions = start(InstructionsActivity.class, openMotionPractice());
        assertEquals("Motion practice", instructions.tv_test_name.getText().toString());
        // Before an attempt starts, only the test's summary shows and the question area stays
        // hidden. This instance is then finished so that the next one runs alone.
        assertEquals("2 questions, 5 minutes, 3 marks", instructions.tv_test_info.getText().toString());
        assertEquals(View.GONE, instructions.ll_questions.getVisibility());
        instructions.finish();

        InstructionsActivity test = takeMotionPractice();
        // Handing in shows the score, finishes with RESULT_OK and stores the attempt with 2 marks
        // and the second answer flagged as reviewed.
        assertEquals("You scored 2 of 3", ShadowToast.getTextOfLatestToast());
        assertTrue(test.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(test).getResultCode());
        JsonObject attempt = record("cmsAttempts", 0);
        assertEquals(2, attempt.get("scoredMarks").getAsInt());
        assertTrue(attempt.getAsJsonArray("answers").get(1).getAsJsonObject().get("isReviewed").getAsBoolean());
    }

    @Test
    public void testRecreatedWhileItsQuestionsShowStartsAgainFromItsInstructions() {
        // setup brings the activity to the resumed state. The recreate below then rebuilds it
        // midway through the questions, as a configuration change would.
        ActivityController<InstructionsActivity> controller = Robolectric.buildActivity(InstructionsActivity.class, openMotionPractice()).setup();
        idle();
        click(controller.get().findViewById(R.id.btn_attempt_test));
        assertEquals(View.VISIBLE, controller.get().ll_questions.getVisibility());

        InstructionsActivity test = controller.recreate().get();
        idle();
        // The new instance drops the attempt in progress and shows the instructions again. Taking
        // the test afresh, without the review mark, still scores 2 of 3.
        assertEquals(View.GONE, test.ll_questions.getVisibility());
        assertEquals("Motion practice", test.tv_test_name.getText().toString());
        click(test.findViewById(R.id.btn_attempt_test));
        pick(question(test), 1);
        click(test.btn_next);
        pick(question(test), 0);
        click(test.btn_next);
        assertEquals("You scored 2 of 3", ShadowToast.getTextOfLatestToast());
        assertTrue(test.isFinishing());
    }

    @Test
    public void webTestAsksALoggedOutUserToLogIn() {
        // No one is logged in here, so the web test shows the session message and finishes at
        // once.
        CMSWebviewActivity web = Robolectric.buildActivity(CMSWebviewActivity.class,
                new Intent().putExtra(CMSWebviewActivity.PARAM_CMS_URL, "https://valmera.example/tests/T1")).setup().get();
        assertEquals("Your session has ended, please log in again", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }

    @Test
    public void resultOfATakenTestWithItsSolutions() {
        takeMotionPractice();
        // Once the test is taken, the same row opens its stats instead of its instructions: 2 of 3
        // marks, ranked first as the only attempt, with one attempt left.
        click(row(items(), "Motion practice"));
        StoreTestStatsActivity stats = start(StoreTestStatsActivity.class, next(course));
        assertEquals("Motion practice", stats.getTitle().toString());
        assertEquals("2 / 3", ((android.widget.TextView) stats.findViewById(R.id.tv_marks)).getText().toString());
        assertEquals("Rank 1 of 1", ((android.widget.TextView) stats.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("Attempts left: 1", ((android.widget.TextView) stats.findViewById(R.id.tv_attempts_left)).getText().toString());
        click(stats.findViewById(R.id.btn_solutions));
        Intent solutions = next(stats);
        assertEquals(CMSWebviewActivity.class.getName(), solutions.getComponent().getClassName());
        // The solutions open in the web activity at the test's own solutions address.
        assertEquals("https://valmera.example/tests/T2/solutions", solutions.getStringExtra("PARAM_CMS_URL"));

        // the course's web test is not the library's: the stand-in refuses its result
        StoreTestStatsActivity none = start(StoreTestStatsActivity.class, new Intent(stats, StoreTestStatsActivity.class)
                .putExtra("PARAM_COURSE_ID", 501).putExtra("PARAM_BATCH_TEST_ID", "T1").putExtra("PARAM_CONTENT_ID", 605)
                .putExtra("PARAM_TEST_NAME", "Motion quiz"));
        // A stats request for test T1 with content 605 gets no result from the backend, and the
        // screen shows the backend's message.
        assertEquals("No such test", shownMessage(none));
    }
}
