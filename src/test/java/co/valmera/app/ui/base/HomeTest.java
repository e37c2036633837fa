/*
 * Drives the three role homes after a real login through AppTestBase; the intent logIn returns
 * starts the home for the role of that login. The tests compare the drawer with the backend's
 * drawerOptions and follow the intents that taps on the drawer and toolbar start. They also switch
 * a parent's child, recover from an expired access token and decline the forced-update dialog.
 */
package co.valmera.app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The homes of the three roles, their toolbar, button and side drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    private static String rowText(View list, int position) {
        // Assumes the list is already laid out and that the row is a bare TextView; a row that is
        // not laid out leads to NullPointerException.
        return ((TextView) ((androidx.recyclerview.widget.RecyclerView) list).getLayoutManager().findViewByPosition(position)).getText().toString();
    }

    /**
     * The drawer options the stand-in offers a tutor: those for every user and those for tutors.
     */
    private int tutorOptions() {
        int count = 0;
        for (JsonElement option : backend.data().getAsJsonArray("drawerOptions")) {
            JsonObject fields = option.getAsJsonObject();
            // An option without a types array counts for every role, otherwise only when the array
            // contains 1; e.g. options {}, {types:[2]} and {types:[1,2]} count 2.
            count += !fields.has("types") || fields.getAsJsonArray("types").contains(new JsonPrimitive(1)) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void drawerOffersTheOrganisationsOptions() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        assertEquals(tutorOptions(), home.optionsAdapter.getItemCount());
        // The second option the backend serves; tapping it below opens the URL that option
        // carries.
        assertEquals("Help and support", rowText(home.rv_drawer_options, 1));
        click(home.rv_drawer_options.getLayoutManager().findViewByPosition(1));
        assertEquals("https://valmera.example/help", next(home).getDataString());

        click(home.findViewById(R.id.tv_upgrade_pro));
        assertEquals(home.getString(R.string.upgrade_pro_url), next(home).getDataString());
        click(home.findViewById(R.id.tv_share_fb));
        // Sharing goes through a chooser, so only the action is checked, not the target app.
        assertEquals(Intent.ACTION_CHOOSER, next(home).getAction());
        click(home.iv_help_home);
        assertEquals(home.getString(R.string.help_and_support_url), next(home).getDataString());
        assertNotNull(home.toolbar.getMenu().findItem(R.id.action_search));
    }

    @Test
    public void studentHomeShowsTheirOrganisation() {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        // The title comes from the organisation the backend holds for this student.
        assertEquals("Valmera Academy", home.getTitle().toString());
        assertEquals("Ravi Kumar", home.tv_drawer_user_name.getText().toString());
    }

    @Test
    public void parentChangesTheChildTheHomeShows() {
        ParentHomeActivity home = start(ParentHomeActivity.class, logIn("9876500002"));
        assertEquals("Ravi Kumar", home.toolbar.getSubtitle().toString());
        click(home.tv_change_child);
        // Tapping change-child reveals the list of children inside the drawer.
        assertEquals(View.VISIBLE, home.rv_drawer_children.getVisibility());
        // Choosing the second child starts a new ParentHomeActivity rather than refreshing this
        // one, hence the second start with its intent.
        click(home.rv_drawer_children.getLayoutManager().findViewByPosition(1));

        ParentHomeActivity other = start(ParentHomeActivity.class, next(home));
        assertEquals("Anu Kumar", other.toolbar.getSubtitle().toString());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheDetailsLoadedAgain() {
        Intent homeIntent = logIn("9876543210");
        // Overwrites the token logIn stored, after the login and before the home starts, so the
        // home's first request is made with a token the backend rejects.
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit()
                .putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        HomeActivity home = start(HomeActivity.class, homeIntent);
        // The full option count shows that the details were loaded after the refresh.
        assertEquals(tutorOptions(), home.optionsAdapter.getItemCount());
        assertTrue(!"expired".equals(RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0)
                .getString("PREF_KEY_ACCESS_TOKEN", null)));
    }

    @Test
    public void anOutdatedVersionMustBeUpdated() {
        // The backend demands a newer version than the app reports, so the home shows the update
        // dialog.
        backend.requireVersion("2.0");
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        // the home's tabs show their own progress dialogs after it
        Dialog dialog = null;
        // Keeps the last AlertDialog among all the dialogs shown; for any other kind of dialog,
        // the previous pick stands.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof AlertDialog ? shown : dialog;
        }
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        // Declining the update finishes the home.
        click(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
    }
}
