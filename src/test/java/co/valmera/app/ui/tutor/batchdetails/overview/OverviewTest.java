/*
 * Checks the overview tab of the first batch: the texts it builds from the batch's data, its link
 * to add students, and the study-material link kept on the batch as studyMaterialUrl. Links are
 * entered through the input dialog. A valid link closes the dialog, saves the URL and shows the
 * link row. A blank or non-web input keeps the dialog open and leaves the batch without a link.
 * Deleting asks for confirmation and stores an empty string.
 */
package co.valmera.app.ui.tutor.batchdetails.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;

import app.payment.dialog.SourcePresenter;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A batch's overview tab: its details, timings, students, latest notice and last class, and its
 * study-material link added, changed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewTest extends BatchDetailsTestBase {

    /**
     * Taps the given button, enters the URL in the input dialog found by tag and confirms. The
     * dialog is returned so callers can check whether it closed.
     */
    private static SourcePresenter enterLink(OverviewFragment overview, View button, String url) {
        click(button);
        SourcePresenter dialog = (SourcePresenter) overview.getChildFragmentManager().findFragmentByTag(SourcePresenter.TAG);
        dialog.et_input.setText(url);
        click(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }

    @Test
    public void overviewShowsTheBatchAndKeepsItsStudyMaterialLink() {
        BatchDetailsActivity details = openBatch(0, false);
        OverviewFragment overview = page(details, OverviewFragment.class);
        // Timings put one weekly slot per line, and attendance reads the last class's present and
        // absent counts.
        assertEquals("Mathematics, Algebra", overview.tv_course.getText().toString());
        assertEquals("Mon, 04:00 PM - 05:00 PM\nWed, 04:00 PM - 05:00 PM", overview.tv_timings.getText().toString());
        assertEquals("Ravi and Anu", overview.tv_students.getText().toString());
        assertEquals("1 Present, 1 Absent", overview.tv_attendance.getText().toString());
        assertEquals("No class on Friday", overview.tv_notice.getText().toString());
        assertEquals("by Asha Rao on 10 June 2026", overview.tv_notice_info.getText().toString());
        // The add-students link is looked up through the activity, and tapping it starts
        // AddStudentsActivity.
        click(details.findViewById(co.nedstark.icsa.R.id.tv_add_students));
        assertEquals(AddStudentsActivity.class.getName(), next(details).getComponent().getClassName());

        JsonObject maths = batch("MATH10A");
        // isAdded() being false shows that the dialog closed after a valid link. The link row then
        // becomes visible, and tapping it starts an intent whose data is that URL.
        assertFalse(enterLink(overview, overview.tv_add_study_material, "https://valmera.example/algebra").isAdded());
        assertEquals("https://valmera.example/algebra", maths.get("studyMaterialUrl").getAsString());
        assertEquals(View.VISIBLE, overview.ll_study_material.getVisibility());
        click(overview.tv_study_material);
        assertEquals("https://valmera.example/algebra", next(details).getDataString());

        // The edit button reuses the same dialog to replace the URL. Delete, once confirmed,
        // stores an empty string and brings back the add link.
        enterLink(overview, details.findViewById(co.nedstark.icsa.R.id.tv_edit_study_material), "https://valmera.example/geometry");
        assertEquals("https://valmera.example/geometry", maths.get("studyMaterialUrl").getAsString());
        click(details.findViewById(co.nedstark.icsa.R.id.tv_delete_study_material));
        answer(overview.getChildFragmentManager(), true);
        assertEquals("", maths.get("studyMaterialUrl").getAsString());
        assertEquals(View.VISIBLE, overview.tv_add_study_material.getVisibility());
    }

    @Test
    public void anEmptyOrRefusedLinkIsNotSaved() {
        BatchDetailsActivity details = openBatch(0, false);
        OverviewFragment overview = page(details, OverviewFragment.class);
        // A blank URL keeps the dialog open with an error, so the dialog is dismissed by hand
        // before the next try.
        SourcePresenter dialog = enterLink(overview, overview.tv_add_study_material, " ");
        assertTrue(dialog.isAdded());
        assertEquals("Invalid Url", snackbar(details));
        dialog.dismiss();
        // Text that is not a web link is refused with a different message. The batch may have no
        // studyMaterialUrl at all, which counts as empty here, and the link row stays hidden.
        enterLink(overview, overview.tv_add_study_material, "algebra notes");
        assertEquals("Enter a web link", snackbar(details));
        assertEquals("", batch("MATH10A").has("studyMaterialUrl") ? batch("MATH10A").get("studyMaterialUrl").getAsString() : "");
        assertEquals(View.GONE, overview.ll_study_material.getVisibility());
    }
}
