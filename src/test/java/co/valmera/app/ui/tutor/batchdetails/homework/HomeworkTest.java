/*
 * Covers the homework tab of a batch. The list groups homework under month-heading rows, so its
 * row count is headings plus items, while the backend's homeworks array holds only items. A new
 * homework is set in two steps: its text through the input dialog, then its due date through the
 * date dialog that follows. A tutor whose premium status is 0 gets the upgrade offer instead of
 * the dialog.
 */
package co.valmera.app.ui.tutor.batchdetails.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import app.payment.dialog.SourcePresenter;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A batch's homework tab: the homework by month, searched, set by the tutor and opened.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends BatchDetailsTestBase {

    private static String text(HomeworkFragment homework, int position, int id) {
        return ((TextView) row(homework.rv_homeworks, position).findViewById(id)).getText().toString();
    }

    /**
     * Opens the input dialog from the floating add button, enters the text and presses the
     * positive button. The dialog is returned so a caller can close it when the text is refused.
     */
    private static SourcePresenter addHomework(HomeworkFragment homework, String text) {
        click(homework.fab_add_homework);
        SourcePresenter dialog = (SourcePresenter) homework.getChildFragmentManager().findFragmentByTag(SourcePresenter.TAG);
        dialog.et_input.setText(text);
        click(((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        return dialog;
    }

    @Test
    public void tutorSeesSearchesAddsAndOpensHomework() throws Exception {
        HomeworkFragment homework = page(openBatch(0, false), HomeworkFragment.class);
        // Four rows: two month headings, each followed by its one homework, with the later month
        // first.
        assertEquals(4, homework.rv_homeworks.getAdapter().getItemCount());
        assertEquals("July 2026", text(homework, 0, R.id.tv_title));
        assertEquals("Revise chapter 3", text(homework, 1, R.id.tv_title));
        assertEquals("Submit by 05 Jul 2026", text(homework, 1, R.id.tv_due));
        assertEquals("June 2026", text(homework, 2, R.id.tv_title));
        assertEquals("Submitted by 1", text(homework, 3, R.id.tv_status));

        // A query of "exercise" keeps one heading and its matching item, which makes two rows.
        // Clearing the query shows all four again.
        click(homework.tv_search);
        homework.search_view.setQuery("exercise", false);
        afterTyping();
        assertEquals(2, homework.rv_homeworks.getAdapter().getItemCount());
        assertEquals("Exercise 4.2", text(homework, 1, R.id.tv_title));
        homework.search_view.layout(0, 0, 400, 60);
        homework.search_view.setQuery("", false);
        assertEquals(4, homework.rv_homeworks.getAdapter().getItemCount());

        // The date dialog that follows the text gets month 7, zero-based, so the due date falls in
        // August. A new August heading becomes row 0, and the homework, appended third to the
        // array, becomes row 1.
        addHomework(homework, "Read chapter 5");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 7, 3);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        JsonObject added = backend.data().getAsJsonArray("homeworks").get(2).getAsJsonObject();
        assertEquals("Read chapter 5", added.get("title").getAsString());
        assertEquals("MATH10A", added.get("batchCode").getAsString());
        assertEquals("August 2026", text(homework, 0, R.id.tv_title));
        assertEquals("Submit by 03 Aug 2026", text(homework, 1, R.id.tv_due));

        // Tapping the item opens the homework detail screen, which shows zero submissions and
        // hides the submit button.
        click(row(homework.rv_homeworks, 1));
        StudentHomeworkDetailActivity detail = start(StudentHomeworkDetailActivity.class, next(homework.requireActivity()));
        assertEquals("Read chapter 5", detail.tv_title.getText().toString());
        assertEquals("Submitted by 0", detail.tv_status.getText().toString());
        assertEquals(View.GONE, detail.btn_submit.getVisibility());
    }

    @Test
    public void emptyHomeworkIsRefusedAndATutorWithoutProIsOfferedIt() {
        HomeworkFragment homework = page(openBatch(0, false), HomeworkFragment.class);
        // Empty text is refused with a message. The dialog is then closed, and the array still
        // holds its two items.
        SourcePresenter dialog = addHomework(homework, "");
        assertEquals("Enter the homework", snackbar(homework.requireActivity()));
        click(((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, backend.data().getAsJsonArray("homeworks").size());

        // After logging out, home is cleared so that openBatch logs in again, now as a user whose
        // premium status is 0. The add link then shows the upgrade fragment.
        logOut();
        home = null;
        backend.findUser("9876543210").addProperty("premiumStatus", 0);
        homework = page(openBatch(0, false), HomeworkFragment.class);
        click(homework.tv_add_homework);
        assertNotNull(homework.getChildFragmentManager().findFragmentByTag(UpgradeProTutorFragment.TAG));
    }

    @Test
    public void aSearchClearedBeforeItRunsLeavesEveryHomeworkShown() throws Exception {
        HomeworkFragment homework = page(openBatch(0, false), HomeworkFragment.class);
        // Both queries are set before afterTyping() runs, so only the last, empty query may take
        // effect and all four rows stay.
        click(homework.tv_search);
        homework.search_view.layout(0, 0, 400, 60);
        homework.search_view.setQuery("exercise", false);
        homework.search_view.setQuery("", false);
        afterTyping();
        assertEquals(4, homework.rv_homeworks.getAdapter().getItemCount());
    }
}
