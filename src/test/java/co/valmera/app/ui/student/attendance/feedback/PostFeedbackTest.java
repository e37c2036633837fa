/*
 * Robolectric tests of PostFeedbackFragment, opened from the rate action on the second class in a
 * student's attendance list. The form requires a star rating, writes the rating and the text into
 * that student's record of the class in the backend's attendance data, then refreshes the row and
 * shows a thank-you snackbar. A class that already has a rating is refused and keeps its old
 * rating.
 */
package co.valmera.app.ui.student.attendance.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.student.batchdetails.StudentBatchTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A student rates a class they attended from their attendance tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PostFeedbackTest extends StudentBatchTestBase {

    /**
     * Kept as a field because the checks made after submitting read the refreshed rows and the
     * snackbar through it.
     */
    private StudentAttendanceFragment attendance;

    /**
     * Clicks the second class's rate action. The dialog is looked up by tag in the attendance
     * fragment's child fragment manager, because that fragment owns it, not the activity.
     */
    private PostFeedbackFragment rateSecondClass() {
        attendance = openStudentBatchPage("ravi@valmera.example", StudentAttendanceFragment.class);
        click(row(attendance.rv_classes, 1).findViewById(R.id.tv_rate));
        return (PostFeedbackFragment) attendance.getChildFragmentManager().findFragmentByTag(PostFeedbackFragment.TAG);
    }

    /**
     * Ravi's record of the class of 10 June.
     */
    private JsonObject raviOnTenthJune() {
        // The first student of the second attendance entry, which is the record the second row's
        // rating goes to.
        return backend.data().getAsJsonArray("attendance").get(1).getAsJsonObject()
                .getAsJsonArray("students").get(0).getAsJsonObject();
    }

    @Test
    public void studentRatesAClassTheyAttended() {
        PostFeedbackFragment feedback = rateSecondClass();
        assertEquals("10 Jun 2026", feedback.tv_class.getText().toString());
        click(feedback.requireView().findViewById(R.id.tv_submit));
        // Submitting with no stars only shows a toast, and nothing is written.
        assertEquals("Give the class 1 to 5 stars", ShadowToast.getTextOfLatestToast());
        assertFalse(raviOnTenthJune().has("rating"));

        feedback.rating_bar.setRating(5);
        feedback.et_feedback.setText("More practice, please");
        click(feedback.requireView().findViewById(R.id.tv_submit));
        // The five stars and the text are both stored on the record.
        assertEquals(5, raviOnTenthJune().get("rating").getAsInt());
        assertEquals("More practice, please", raviOnTenthJune().get("feedback").getAsString());
        View rated = row(attendance.rv_classes, 1);
        assertEquals("Your rating: 5 / 5", ((TextView) rated.findViewById(R.id.tv_rating)).getText().toString());
        // The refreshed row shows the new rating and no longer offers a rating.
        assertEquals(View.GONE, rated.findViewById(R.id.tv_rate).getVisibility());
        assertEquals("Thanks for your feedback", snackbar(attendance.requireActivity()));
    }

    @Test
    public void aClassRatedAlreadyIsRefused() {
        PostFeedbackFragment feedback = rateSecondClass();
        // The rating is written to the backend after the form has opened, so the refusal has to
        // come from the submit step.
        raviOnTenthJune().addProperty("rating", 2);
        feedback.rating_bar.setRating(4);
        click(feedback.requireView().findViewById(R.id.tv_submit));
        assertEquals("You have rated this class already", snackbar(attendance.requireActivity()));
        // The existing rating of 2 is not overwritten by the 4 just chosen.
        assertEquals(2, raviOnTenthJune().get("rating").getAsInt());
    }
}
