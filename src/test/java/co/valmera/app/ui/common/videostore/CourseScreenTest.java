/*
 * Opens a store course from the student home and checks its pager and its sharing. Tabs are
 * counted and titled through the pager adapter after one tab's order is changed in the fake
 * backend. Sharing goes through a dialog that offers an app-specific option and a chooser option.
 * An unknown course id passed straight in the intent shows a refusal, with sharing hidden.
 */
package co.valmera.app.ui.common.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;

import app.courseoverview.ui.OnlineOverviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A course of the store opens with its active tabs in their order, and shares.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScreenTest extends CourseTestBase {

    @Test
    public void courseShowsItsActiveTabsInOrderAndShares() {
        // the owner moved the updates first
        backend.data().getAsJsonArray("storeCourses").get(0).getAsJsonObject().getAsJsonArray("tabs")
                .get(2).getAsJsonObject().addProperty("order", 0);
        // The order change is made before the course opens, so the screen reads the reordered
        // tabs.
        OnlineBatchDetailActivity course = openCourse(STUDENT, 0);
        // Titles are read by position: the tab given order 0 comes first and Content comes last.
        assertEquals(3, course.getPagerAdapter().getCount());
        assertEquals("Updates", course.getPagerAdapter().getPageTitle(0).toString());
        assertEquals("Content", course.getPagerAdapter().getPageTitle(2).toString());

        click(course.findViewById(R.id.tv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_whatsapp));
        Intent share = next(course);
        assertEquals("com.whatsapp", share.getPackage());
        // The shared text is the course's link, built from its id 501.
        assertEquals("https://valmera.example/courses/501", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void otherAppsOpenTheChooserAndTheOverviewsWhatsAppButtonWhatsApp() {
        OnlineBatchDetailActivity course = openCourse(STUDENT, 0);
        click(course.findViewById(R.id.tv_share));
        // The other-apps option wraps the share intent in a chooser, and the inner intent carries
        // the same link.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_other));
        Intent chooser = next(course);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://valmera.example/courses/501", share.getStringExtra(Intent.EXTRA_TEXT));

        // The overview page's own button targets the same app package as the dialog's option.
        click(page(course, OnlineOverviewFragment.class).requireView().findViewById(R.id.ll_whatsapp_btn));
        assertEquals("com.whatsapp", next(course).getPackage());
    }

    @Test
    public void unknownCourseShowsTheRefusal() {
        logIn(STUDENT);
        // The course is started directly with id 999 because no store row exists for it.
        OnlineBatchDetailActivity course = start(OnlineBatchDetailActivity.class,
                new Intent().putExtra("PARAM_COURSE_ID", 999).putExtra("PARAM_COURSE_NAME", "Gone"));
        assertTrue(texts(course).toString(), texts(course).contains("No such course"));
        // With no course loaded, the share action is hidden.
        assertEquals(View.GONE, course.findViewById(R.id.tv_share).getVisibility());
    }
}
