/*
 * Checks the Updates tab of a course's batch detail screen. Accepting the pending updates moves
 * them into the course content, which the Content tab's list then shows. A second test checks that
 * the updates presenter releases its view once the fragment is detached.
 */
package co.valmera.app.ui.common.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;

import app.content.list.ContentFragment;
import app.courseoverview.presenter.CourseUpdatesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A course's pending updates, accepted into its content.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest extends CourseTestBase {

    @Test
    public void acceptedUpdatesJoinTheContent() {
        OnlineBatchDetailActivity course = openCourse(STUDENT, 0);
        select(course, "Updates");
        View screen = page(course, CourseUpdatesFragment.class).requireView();
        assertEquals("1\nVideo(s)", ((TextView) screen.findViewById(R.id.tv_num_videos)).getText().toString());
        assertTrue(texts(screen.findViewById(R.id.rv_content_updates)).contains("+ ADD"));

        // Accepting moves the single pending video, content 606, into courseContent and empties
        // courseUpdates. The updates page then shows its empty state, and the Content tab lists 6
        // items.
        click(screen.findViewById(R.id.btn_accept_updates));
        assertEquals(0, count("courseUpdates"));
        assertTrue(backend.data().getAsJsonArray("courseContent").toString().contains("\"id\":606"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_content).getVisibility());
        RecyclerView content = page(course, ContentFragment.class).requireView().findViewById(R.id.rv_content);
        assertEquals(6, content.getAdapter().getItemCount());
    }

    @Test
    public void updatesLetTheScreenGoWhenItsViewIsDestroyed() {
        OnlineBatchDetailActivity course = openCourse(STUDENT, 0);
        CourseUpdatesFragment updates = page(course, CourseUpdatesFragment.class);
        // The presenter is kept before detaching. Detaching destroys the fragment's view, after
        // which the presenter must report no attached view.
        BasePresenter<?> presenter = (BasePresenter<?>) updates.presenter;
        course.getSupportFragmentManager().beginTransaction().detach(updates).commitNow();
        assertFalse(presenter.isViewAttached());
    }
}
