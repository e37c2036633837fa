/*
 * Shared helpers for the store tests. openStore logs a user in, starts the student home and
 * switches to the home's last tab, taken as the store. openCourse then taps a course row in the
 * store's current tab and starts the course from the intent the home sent. The finders work on
 * what is shown: texts gathers visible TextView texts depth first, row picks a list child by one
 * of those texts, and page picks a course pager page by its type. Lookups idle the main looper
 * first, because the screens fill their views from posted work.
 */
package co.valmera.app.ui.common.videostore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;

import app.courses.tab.CoursesTabFragment;
import app.videostore.courses.VideoStoreFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The course store as a student reaches it: the store tab of the home, a course opened from it.
 */
public abstract class CourseTestBase extends AppTestBase {

    protected static final String STUDENT = "ravi@valmera.example";

    /**
     * Set by openStore and read by openCourse for its next started intent, so it is only valid
     * after openStore has run in the same test.
     */
    protected StudentHomeActivity home;

    protected VideoStoreFragment openStore(String user) {
        home = start(StudentHomeActivity.class, logIn(user));
        // The store is taken to be the last home tab; with four tabs, for example, it is index 3.
        int store = home.tabPagerAdapter.getCount() - 1;
        home.viewPager.setCurrentItem(store);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is taken from the adapter at that index only after idling, so the pager has
        // created it.
        return (VideoStoreFragment) home.tabPagerAdapter.getFragment(store);
    }

    protected static CoursesTabFragment shownTab(VideoStoreFragment store) {
        ViewPager pager = store.requireView().findViewById(R.id.view_pager_video_store);
        // Returns the store pager's current page, which is its first tab unless a test moves that
        // pager.
        return (CoursesTabFragment) ((app.payment.tabs.TabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * Opens a course of the store's first tab by its row, as the user taps it.
     */
    protected OnlineBatchDetailActivity openCourse(String user, int row) {
        CoursesTabFragment tab = shownTab(openStore(user));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView courses = tab.requireView().findViewById(R.id.rv_courses);
        // Scrolling and then idling lays the row out, because findViewByPosition returns null for
        // positions that are not laid out.
        courses.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap goes to the row's rv_main view rather than to the row itself.
        click(courses.getLayoutManager().findViewByPosition(row).findViewById(R.id.rv_main));
        return start(OnlineBatchDetailActivity.class, next(home));
    }

    protected static void select(OnlineBatchDetailActivity course, String tabLabel) {
        ViewPager pager = course.findViewById(R.id.view_pager);
        // The loop has no break, so if two tabs shared a label the last one would be selected. An
        // unknown label leaves the pager where it was.
        for (int i = 0; i < course.getPagerAdapter().getCount(); i++) {
            if (tabLabel.equals(course.getPagerAdapter().getPageTitle(i).toString())) {
                pager.setCurrentItem(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Fragment> T page(OnlineBatchDetailActivity course, Class<T> type) {
        // Returns the first page whose fragment is an instance of type, and fails the test when no
        // page matches.
        for (int i = 0; i < course.getPagerAdapter().getCount(); i++) {
            if (type.isInstance(course.getPagerAdapter().getItem(i))) {
                return type.cast(course.getPagerAdapter().getItem(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The texts a view tree shows, in order.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown views count, so text in hidden or gone views, or under a hidden parent, is
        // left out. A view's own text is added before its children's.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Lets a list found through a View-typed lookup be passed in without a cast; it throws
     * ClassCastException if the view is not a ViewGroup.
     */
    protected static View row(View list, String text) {
        return row((ViewGroup) list, text);
    }

    protected static View row(ViewGroup list, String text) {
        // Idles first so that rows posted by the last action are present. Only attached children
        // are searched, and the first one whose texts contain the text exactly is returned.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text in the list so that a missing row can be traced.
        throw new AssertionError(text + " not in " + texts(list));
    }

    protected JsonObject record(String list, int index) {
        return backend.data().getAsJsonArray(list).get(index).getAsJsonObject();
    }

    protected int count(String list) {
        JsonElement records = backend.data().get(list);
        // A list absent from the backend data counts as zero instead of failing.
        return records == null ? 0 : records.getAsJsonArray().size();
    }
}
