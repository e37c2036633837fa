/*
 * Shared steps for the batch tests: logging a tutor in once per test instance and opening a batch,
 * or one of its students, from the home screen's lists. They also find a pager page by its class
 * and read or answer what a screen shows. The home field keeps the logged-in home screen between
 * calls, so a test that logs out must clear it. Batch and student lookups return the backend's
 * live JSON objects, so tests can both check and change saved data through them.
 */
package co.valmera.app.ui.tutor.batchdetails;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.home.HomeActivity;

import app.payment.dialog.ConfirmDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A tutor's batch opened from the batches tab, and what the stand-in holds of it.
 */
public abstract class BatchDetailsTestBase extends AppTestBase {

    /**
     * Set by the first openBatch call and reused afterwards. When it is null, the next openBatch
     * logs in again.
     */
    protected HomeActivity home;

    /**
     * Logs the tutor in (once) and opens the batch at that place of the batches tab (0 Maths 10 A,
     * 1 Physics 11 B), on its students tab if asked to.
     */
    protected BatchDetailsActivity openBatch(int position, boolean studentsTab) {
        // Only the first time does this log in and move the home pager to page 1, the batches tab.
        if (home == null) {
            home = start(HomeActivity.class, logIn("9876543210"));
            home.viewPager.setCurrentItem(1);
        }
        // room for every batch
        home.batchesFragment.recyclerView.layout(0, 0, home.batchesFragment.recyclerView.getWidth(), 4000);
        // findViewByPosition returns null for rows that are not laid out, which the 4000-pixel
        // layout above avoids. The view tapped decides the tab the batch opens on.
        click(home.batchesFragment.recyclerView.getLayoutManager().findViewByPosition(position)
                .findViewById(studentsTab ? R.id.tv_asked_to_join : R.id.card_view));
        // The click only records the started intent, and start() builds the batch screen from it.
        return start(BatchDetailsActivity.class, next(home));
    }

    /**
     * Opens the student at that place of Maths 10 A's students tab (0 Ravi Kumar).
     */
    protected co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity openStudent(int position) {
        // Opens the first batch on its students tab and lays the list out 2000 pixels tall, so the
        // row at that place exists before it is clicked.
        co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment students = page(openBatch(0, true),
                co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment.class);
        students.rv_students.layout(0, 0, students.rv_students.getWidth(), 2000);
        click(students.rv_students.getLayoutManager().findViewByPosition(position));
        return start(co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity.class, next(students.requireActivity()));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(BatchDetailsActivity details, Class<T> type) {
        // Walks the pager adapter's pages in order and returns the first one that is an instance
        // of the class, which is what makes the unchecked cast hold. A missing page fails the test
        // with the class's name.
        for (int i = 0; i < BatchDetailsActivity.getPagerAdapter(details).getCount(); i++) {
            if (type.isInstance(BatchDetailsActivity.getPagerAdapter(details).getFragment(i))) {
                return (T) BatchDetailsActivity.getPagerAdapter(details).getFragment(i);
            }
        }
        throw new AssertionError("No page " + type.getSimpleName());
    }

    /**
     * Searches the saved batches by code, one by one, and returns null when none matches.
     */
    protected JsonObject batch(String batchCode) {
        for (JsonElement batch : backend.data().getAsJsonArray("batches")) {
            if (batch.getAsJsonObject().get("batchCode").getAsString().equals(batchCode)) {
                return batch.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Matches students by id within one batch's students array and returns null when the id is not
     * there.
     */
    protected JsonObject student(JsonObject batch, int studentId) {
        for (JsonElement student : batch.getAsJsonArray("students")) {
            if (student.getAsJsonObject().get("studentId").getAsInt() == studentId) {
                return student.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Answers the confirm dialog that the screen shows.
     */
    protected static void answer(FragmentManager fragments, boolean confirm) {
        // Finds the ConfirmDialog by its tag in the given manager, so the caller must pass the
        // manager that showed it. confirm true presses the positive button and false the negative
        // one.
        AlertDialog dialog = (AlertDialog) ((ConfirmDialog) fragments.findFragmentByTag(ConfirmDialog.TAG)).getDialog();
        click(dialog.getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE));
    }

    /**
     * The text of the message bar the screen shows.
     */
    protected static String snackbar(android.app.Activity activity) {
        // Idling the main looper first lets a snackbar posted by the last action be shown before
        // its text view is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((android.widget.TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    protected static Intent nextForResult(android.app.Activity activity) {
        // Takes the next activity the screen started for a result, so the same intent can later be
        // handed to receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }
}
