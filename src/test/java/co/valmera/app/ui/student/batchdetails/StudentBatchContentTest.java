/*
 * One Robolectric test of a student's batch screen, StudentBatchDetailsActivity, opened from the
 * first card on the student home's batches page. show finds a pager page by its fragment class,
 * selects it and idles the main looper so the page's view exists. The test then reads the notices
 * list and the resources page, where the add action is hidden from a student but the videos and
 * folders the tutor shows are listed.
 */
package co.valmera.app.ui.student.batchdetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.history.AnnouncementHistoryFragment;
import co.valmera.app.ui.tutor.batchdetails.resources.ResourcesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A student's batch: its notices, and the videos its tutor shows the students.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentBatchContentTest extends AppTestBase {

    /**
     * Walks the pager pages in order and returns the first whose fragment is an instance of type;
     * the unchecked cast holds because isInstance was just checked. If no page matches, it fails
     * the test with the class name.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T show(StudentBatchDetailsActivity details, Class<T> type) {
        for (int i = 0; i < StudentBatchDetailsActivity.getPagerAdapter(details).getCount(); i++) {
            if (type.isInstance(StudentBatchDetailsActivity.getPagerAdapter(details).getFragment(i))) {
                details.view_pager.setCurrentItem(i);
                // Selecting the page does not build its view by itself; idling runs the pending
                // main-thread work first.
                shadowOf(Looper.getMainLooper()).idle();
                return (T) StudentBatchDetailsActivity.getPagerAdapter(details).getFragment(i);
            }
        }
        throw new AssertionError("No page " + type.getSimpleName());
    }

    /**
     * Reads the text of the view with id textId in the row at position.
     */
    private static String text(RecyclerView list, int position, int textId) {
        return ((TextView) row(list, position).findViewById(textId)).getText().toString();
    }

    @Test
    public void aStudentReadsTheBatchsNoticesAndSeesItsShownVideos() {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        // Page 1 of the home pager holds the batches list.
        home.viewPager.setCurrentItem(1);
        click(row(home.batchesFragment.recyclerView, 0).findViewById(R.id.card_view));
        StudentBatchDetailsActivity details = start(StudentBatchDetailsActivity.class, next(home));

        AnnouncementHistoryFragment notices = show(details, AnnouncementHistoryFragment.class);
        assertEquals(2, notices.rv_notices.getAdapter().getItemCount());
        // Two notices are listed, and the one at index 1 is checked by its text.
        assertEquals("No class on Friday", text(notices.rv_notices, 1, R.id.tv_notice));

        ResourcesFragment resources = show(details, ResourcesFragment.class);
        // A student cannot add resources, so the add action is gone while the two videos and their
        // folder still show.
        assertEquals(View.GONE, resources.tv_add_resource.getVisibility());
        assertEquals(2, resources.rv_resources.getAdapter().getItemCount());
        assertEquals("Quadratic equations", text(resources.rv_resources, 0, R.id.tv_title));
        assertEquals("Chapter 1", text(resources.rv_folders, 0, R.id.tv_folder_name));
    }
}
