/*
 * Robolectric tests of StudentBatchDetailsActivity as a student sees it. The header shows the
 * batch name and course, and the tabs field holds the tutor's saved tab settings in order, without
 * the tab turned off. The overview page shows the course, timings, students and latest notice but
 * hides every tutor control. It opens nothing from attendance, shows a study material link with no
 * edit or delete once the batch has one, and moves to the notices page when the notice is clicked.
 * A batch the student is not in gets a snackbar and leaves tabs empty.
 */
package co.valmera.app.ui.student.batchdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A student's batch: its name, its tabs in the order the tutor saved and its overview.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentBatchDetailsTest extends StudentBatchTestBase {

    @Test
    public void aBatchShowsItsTabsInTheSavedOrder() {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        home.viewPager.setCurrentItem(1);
        BatchesFragment batches = home.batchesFragment;
        // The second batch card opens the batch whose tabs are checked below.
        click(row(batches.recyclerView, 1).findViewById(R.id.card_view));

        StudentBatchDetailsActivity details = start(StudentBatchDetailsActivity.class, next(home));
        assertEquals("Physics 11 B", details.tv_batch_name.getText().toString());
        assertEquals("Physics, Mechanics", details.tv_batch_course.getText().toString());
        List<String> keys = new ArrayList<>();
        // tabs holds the setting models of the pages shown, so collecting their keys gives the
        // page order.
        for (SoldaNixOrderSettings.SoldaNixBaseModel.SoldaNixModel tab : details.tabs) {
            keys.add(tab.getKey());
        }
        // the homework tab is off for this batch
        assertEquals(Arrays.asList("TESTS", "OVERVIEW", "ANNOUNCEMENTS"), keys);

        click(details.findViewById(R.id.iv_back));
        assertTrue(details.isFinishing());
    }

    @Test
    public void theOverviewPageShowsTheBatch() {
        OverviewFragment overview = openStudentBatchPage("ravi@valmera.example", OverviewFragment.class);
        assertEquals("Mathematics, Algebra", overview.tv_course.getText().toString());
        // Each weekly slot is written as day, start and end time, one slot per line.
        assertEquals("Mon, 04:00 PM - 05:00 PM\nWed, 04:00 PM - 05:00 PM", overview.tv_timings.getText().toString());
        assertEquals("Ravi and Anu", overview.tv_students.getText().toString());
        assertEquals("No class on Friday", overview.tv_notice.getText().toString());
        // none of the tutors' controls
        for (int id : new int[]{R.id.tv_add_students, R.id.tv_mark_attendance, R.id.tv_add_study_material}) {
            // Each tutor-only action must be gone, not just invisible.
            assertEquals(View.GONE, overview.requireView().findViewById(id).getVisibility());
        }
        click(overview.requireView().findViewById(R.id.ll_attendance));
        // Clicking attendance starts no activity for a student.
        assertNull(next(overview.requireActivity()));
        // The study material link is added to the backend after the page has loaded, so reload and
        // an idle are needed before it shows.
        batch("MATH10A").addProperty("studyMaterialUrl", "https://valmera.example/algebra");
        overview.reload();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://valmera.example/algebra", overview.tv_study_material.getText().toString());
        // The link shows, but its edit and delete controls stay hidden.
        assertEquals(View.GONE, overview.requireView().findViewById(R.id.tv_edit_study_material).getVisibility());
        assertEquals(View.GONE, overview.requireView().findViewById(R.id.tv_delete_study_material).getVisibility());
        StudentBatchDetailsActivity details = (StudentBatchDetailsActivity) overview.requireActivity();
        click(overview.ll_notice);
        // Clicking the notice moves the pager to the page titled Notices.
        assertEquals("Notices", StudentBatchDetailsActivity.getPagerAdapter(details).getPageTitle(details.view_pager.getCurrentItem()));
    }

    @Test
    public void aBatchTheStudentIsNotInIsRefused() {
        logIn("ravi@valmera.example");
        // A bare model with only a batch code is enough to start the screen, and GEOWEB is a batch
        // this student is not in.
        BatchBaseModel batch = new BatchBaseModel();
        batch.setBatchCode("GEOWEB");
        StudentBatchDetailsActivity details = start(StudentBatchDetailsActivity.class, new Intent()
                .putExtra(StudentBatchDetailsActivity.PARAM_BATCH_DETAILS, batch));
        assertEquals("No such batch", ((TextView) details.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // After the refusal no tabs have been loaded.
        assertTrue(details.tabs.isEmpty());
    }
}
