/*
 * Drives the store's courses tab for a logged-in student against the backend data of
 * CourseTestBase. Covers sorting through the sort menu, filtering by category through the filter
 * sheet, keeping the list free of repeats across pause, resume and paging, and retrying a page
 * that failed to load. Also covers how a row shows a missing description and how the tab looks
 * when a search matches nothing. count reads the tab's course-count label, which comes out as text
 * such as "1 COURSES".
 */
package co.valmera.app.ui.common.videostore;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.nedstark.icsa.R;

import app.courses.tab.CoursesTabFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tab's courses, sorted and filtered by category.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesTabTest extends CourseTestBase {

    private static String count(CoursesTabFragment tab) {
        return ((TextView) tab.requireView().findViewById(R.id.tv_course_count)).getText().toString();
    }

    @Test
    public void coursesAreSortedAndFilteredByCategory() {
        CoursesTabFragment tab = shownTab(openStore(STUDENT));
        // Runs sort item 2 straight through the menu, then idles so the reordered list is bound
        // before it is read.
        tab.getSortMenu().getMenu().performIdentifierAction(2, 0);
        idle();
        RecyclerView courses = tab.requireView().findViewById(R.id.rv_courses);
        assertEquals("Maths Olympiad Warm-up", texts(courses).get(texts(courses).indexOf("Maths Olympiad Warm-up")));
        // After this sort the Olympiad course must be the list's first child.
        assertEquals(0, courses.indexOfChild(row(courses, "Maths Olympiad Warm-up")));

        // The filter sheet is the latest dialog. Ticking Science and applying leaves one course,
        // and dot_view becomes visible to mark that a filter is in force.
        click(tab.requireView().findViewById(R.id.iv_filter));
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.ll_categories);
        ((CheckBox) row(sheet, "Science").findViewById(R.id.cb_filter)).setChecked(true);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply_filter));
        assertEquals("1 COURSES", count(tab));
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.dot_view).getVisibility());
    }

    @Test
    public void eachCourseIsListedOnce() {
        CoursesTabFragment tab = shownTab(openStore(STUDENT));
        RecyclerView courses = tab.requireView().findViewById(R.id.rv_courses);
        // The store data holds two courses. The count must stay 2 after the home activity pauses
        // and resumes, and after the pager moves away and back, since any of these could load the
        // list again.
        assertEquals(2, courses.getAdapter().getItemCount());
        getInstrumentation().callActivityOnPause(home);
        getInstrumentation().callActivityOnResume(home);
        assertEquals(2, courses.getAdapter().getItemCount());
        ViewPager pager = (ViewPager) tab.requireView().getParent();
        pager.setCurrentItem(1);
        idle();
        pager.setCurrentItem(0);
        idle();
        assertEquals(2, courses.getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailedLoadsOnTheNextScroll() {
        // Adds ten copies of the first course with new ids 900 to 909 and new names, for twelve in
        // all. The first load shows 10, so the other 2 sit on a second page.
        JsonArray store = backend.data().getAsJsonArray("storeCourses");
        for (int i = 0; i < 10; i++) {
            JsonObject course = store.get(0).getAsJsonObject().deepCopy();
            course.addProperty("id", 900 + i);
            course.addProperty("name", "Revision " + i);
            store.add(course);
        }
        CoursesTabFragment tab = shownTab(openStore(STUDENT));
        RecyclerView courses = tab.requireView().findViewById(R.id.rv_courses);
        assertEquals(10, courses.getAdapter().getItemCount());
        // scrollBy only moves a measured and laid-out list, and the 300-pixel height keeps the
        // list short enough that scrolling reaches its end.
        courses.measure(0, 0);
        courses.layout(0, 0, 1000, 300);
        // the server fails the second page once
        JsonElement content = backend.data().remove("courseContent");
        // With courseContent gone, the request for the second page fails. After the data is put
        // back, scrolling away and back to the end must request that page again, which brings the
        // count to 12.
        courses.scrollBy(0, 10000);
        backend.data().add("courseContent", content);
        courses.scrollBy(0, -10000);
        courses.scrollBy(0, 10000);
        assertEquals(12, courses.getAdapter().getItemCount());
    }

    @Test
    public void aCourseWithoutDescriptionShowsNone() {
        // Drops the second course's description. The search then brings that course's row into the
        // list so row can find it.
        backend.data().getAsJsonArray("storeCourses").get(1).getAsJsonObject().remove("description");
        CoursesTabFragment tab = shownTab(openStore(STUDENT));
        tab.search("olympiad");
        View maths = row(tab.requireView().findViewById(R.id.rv_courses), "Maths Olympiad Warm-up");
        assertEquals("", ((TextView) maths.findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void noMatchingCourseShowsNothingHere() {
        // No course matches "chemistry", so the count reads zero and the empty-state view shows.
        CoursesTabFragment tab = shownTab(openStore(STUDENT));
        tab.search("chemistry");
        assertEquals("0 COURSES", count(tab));
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.ll_no_content).getVisibility());
    }
}
