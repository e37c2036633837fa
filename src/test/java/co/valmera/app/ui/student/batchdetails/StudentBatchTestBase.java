/*
 * Shared setup for the student-side batch detail tests. It logs in a student or a parent, starts
 * the matching home activity and switches it to its batches tab. It then opens the first batch
 * card and returns the detail activity's page of the requested fragment type. Subclasses supply
 * only the login identifier and the fragment class. Each call starts a fresh home, so it is meant
 * to run once per test.
 */
package co.valmera.app.ui.student.batchdetails;

import androidx.fragment.app.Fragment;

import co.nedstark.icsa.R;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsTestBase;

/**
 * A student's (or a parent's child's) first batch, Maths 10 A, opened from the home's batches tab.
 */
public abstract class StudentBatchTestBase extends BatchDetailsTestBase {

    /**
     * Logs the student or parent in, opens Maths 10 A and shows its page of that type.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T openStudentBatchPage(String identifier, Class<T> type) {
        // Only this exact identifier is treated as a parent login and routed to the parent home.
        // Every other identifier goes to the student home.
        boolean parent = "9876500002".equals(identifier);
        Class<? extends BaseHomeActivity> homeType = parent ? ParentHomeActivity.class : StudentHomeActivity.class;
        BaseHomeActivity home = start(homeType, logIn(identifier));
        // Page 1 is the batches tab. It is selected before its list is read, so that its rows are
        // laid out.
        home.viewPager.setCurrentItem(1);
        BatchesFragment batches = parent ? ((ParentHomeActivity) home).batchesFragment : ((StudentHomeActivity) home).batchesFragment;
        click(row(batches.recyclerView, 0).findViewById(R.id.card_view));
        // The click on the first card only fires an intent. next(home) takes that intent so the
        // detail activity can be started from it.
        StudentBatchDetailsActivity details = start(StudentBatchDetailsActivity.class, next(home));
        // The pages are scanned in order and the first one that is an instance of the type wins.
        // The adapter is re-read on each pass rather than cached.
        for (int i = 0; i < StudentBatchDetailsActivity.getPagerAdapter(details).getCount(); i++) {
            if (type.isInstance(StudentBatchDetailsActivity.getPagerAdapter(details).getFragment(i))) {
                details.view_pager.setCurrentItem(i);
                // Draining the main looper lets the pager's page change and the fragment's setup
                // run before the fragment is handed back.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                return (T) StudentBatchDetailsActivity.getPagerAdapter(details).getFragment(i);
            }
        }
        // This is reached only when no page of the requested type exists, so the calling test
        // fails here with the type's name.
        throw new AssertionError("No page " + type.getSimpleName());
    }
}
