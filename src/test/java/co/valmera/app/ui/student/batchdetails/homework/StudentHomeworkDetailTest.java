/*
 * Tests a student opening a homework from the batch's homework tab and submitting an answer. The
 * student then edits that answer, and a second test covers a submission refused by the backend.
 * openExercise drives the navigation and checks the list state before the homework is opened.
 * submissions() reads the backend's stored JSON directly, so the checks see what was actually sent
 * rather than only what the screen shows.
 */
package co.valmera.app.ui.student.batchdetails.homework;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.student.batchdetails.StudentBatchTestBase;
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A student opens a homework from their batch's homework tab and hands in an answer, then edits it.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeworkDetailTest extends StudentBatchTestBase {

    /**
     * Opens Exercise 4.2 from the homework tab, with the session's access token run out if asked.
     */
    private StudentHomeworkDetailActivity openExercise(boolean expired) {
        // The student login reaches this tab through the shared helper, so the homework list is
        // already shown when it returns.
        HomeworkFragment homework = openStudentBatchPage("ravi@valmera.example", HomeworkFragment.class);
        // Students cannot create homework here, so the add button must stay hidden.
        assertEquals(View.GONE, homework.fab_add_homework.getVisibility());
        // Row 3 is the exercise opened below. It starts unsubmitted, which means the first submit
        // in the test creates a new entry.
        assertEquals("Not submitted", ((TextView) row(homework.rv_homeworks, 3).findViewById(R.id.tv_status)).getText().toString());
        if (expired) {
            // The stored token is overwritten before the detail opens, so the detail's own
            // requests go out with it. The test that passes true still expects the page to load,
            // which relies on the session being renewed. commit() writes synchronously, so the
            // value is in place before the click.
            homework.requireActivity().getSharedPreferences("valmera_pref", 0).edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        }
        click(row(homework.rv_homeworks, 3));
        return start(StudentHomeworkDetailActivity.class, next(homework.requireActivity()));
    }

    /**
     * This is the submissions array of the first homework in the backend data, read fresh on every
     * call.
     */
    private JsonArray submissions() {
        return backend.data().getAsJsonArray("homeworks").get(0).getAsJsonObject().getAsJsonArray("submissions");
    }

    @Test
    public void studentHandsInAndEditsTheirAnswer() {
        StudentHomeworkDetailActivity detail = openExercise(false);
        assertEquals("Exercise 4.2", detail.tv_title.getText().toString());
        assertEquals("Submit by 20 Jun 2026", detail.tv_due_date.getText().toString());
        // The description starts clamped to three lines. Read more lifts the clamp to
        // Integer.MAX_VALUE and relabels the toggle.
        assertEquals(3, detail.tv_description.getMaxLines());
        click(detail.tv_read_more);
        assertEquals(Integer.MAX_VALUE, detail.tv_description.getMaxLines());
        assertEquals("Read less", detail.tv_read_more.getText().toString());

        // Submitting an empty answer only shows a snackbar and sends nothing.
        click(detail.btn_submit);
        assertEquals("Write your answer", snackbar(detail));
        detail.et_answer.setText("x = 4");
        click(detail.btn_submit);
        // The new answer is at index 1, so one submission was already stored at index 0 for this
        // homework.
        JsonObject answer = submissions().get(1).getAsJsonObject();
        assertEquals(21, answer.get("studentId").getAsInt());
        assertEquals("x = 4", answer.get("answer").getAsString());
        assertEquals("Submitted", detail.tv_status.getText().toString());
        assertEquals("x = 4", detail.tv_answer.getText().toString());
        assertEquals(View.GONE, detail.et_answer.getVisibility());

        click(detail.tv_edit_answers);
        assertEquals("x = 4", detail.et_answer.getText().toString());
        detail.et_answer.setText("x = 4, y = 1");
        click(detail.tv_submit);
        // The size is still 2 after the edit, so editing replaces the student's entry instead of
        // adding a second one.
        assertEquals(2, submissions().size());
        assertEquals("x = 4, y = 1", submissions().get(1).getAsJsonObject().get("answer").getAsString());
    }

    @Test
    public void anExpiredSessionIsRenewedAndAnAnswerToAWithdrawnHomeworkIsRefused() {
        StudentHomeworkDetailActivity detail = openExercise(true);
        assertEquals("Exercise 4.2", detail.tv_title.getText().toString());
        // The homework is removed from the backend after the page has loaded. The submit that
        // follows then targets a homework that no longer exists.
        backend.data().getAsJsonArray("homeworks").remove(0);
        detail.et_answer.setText("x = 4");
        click(detail.btn_submit);
        assertEquals("No such homework", snackbar(detail));
        // The answer editor stays visible after the refusal, so the typed answer is not lost.
        assertEquals(View.VISIBLE, detail.et_answer.getVisibility());
    }
}
