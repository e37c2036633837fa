/*
 * Checks the study-material screen that the tutor home drawer opens: one tab per default tag, in
 * order, and each tab's page lists the folders carrying that tag. The second test overwrites the
 * saved access token before the activity starts and expects the tabs to load anyway.
 */
package co.valmera.app.ui.common.freeresources;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import co.nedstark.icsa.R;
import co.valmera.app.ui.tutor.home.HomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The study material opens from the home's drawer with a tab for each default tag.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeResourcesTest extends FreeResourcesTestBase {

    @Test
    public void tutorOpensTheStudyMaterialWithATabPerDefaultTag() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        Intent intent = openDrawerOption(home, "Study material");
        // The drawer option hands back the intent instead of starting it, so its target component
        // can be checked before the test starts it.
        assertEquals(FreeResourcesActivity.class.getName(), intent.getComponent().getClassName());

        FreeResourcesActivity activity = start(FreeResourcesActivity.class, intent);
        assertEquals(2, activity.tab_layout.getTabCount());
        assertEquals("Maths", activity.tab_layout.getTabAt(0).getText().toString());
        assertEquals("Physics", activity.tab_layout.getTabAt(1).getText().toString());
        // "Exam revision" appears under both tabs, so a folder with several tags is listed on each
        // tag's page.
        assertEquals(Arrays.asList("Exam revision", "Algebra notes"), rows(page(activity, 0).rv_folders, R.id.tv_folder_name));

        activity.view_pager.setCurrentItem(1);
        assertEquals(Arrays.asList("Exam revision", "Motion worksheets"), rows(page(activity, 1).rv_folders, R.id.tv_folder_name));
        // The tags row joins all of a folder's tag names with a comma and a space, not just the
        // tag of the current page.
        assertEquals(Arrays.asList("Maths, Physics, Revision", "Physics"), rows(page(activity, 1).rv_folders, R.id.tv_folder_tags));
    }

    @Test
    public void tagsLoadAgainAfterTheExpiredTokenIsRefreshed() {
        logIn("9876543210");
        // logIn stored a token, and this replaces it, so the first tag request goes out with a
        // different token; two tabs afterwards mean the tags still loaded.
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit()
                .putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        FreeResourcesActivity activity = start(FreeResourcesActivity.class, new Intent());
        assertEquals(2, activity.tab_layout.getTabCount());
    }
}
