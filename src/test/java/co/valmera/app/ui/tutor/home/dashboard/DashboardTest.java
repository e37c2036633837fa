/*
 * Checks the dashboard tab's figures for a tutor with the premium plan. Without the plan the
 * figures stay empty behind a locked label that offers the upgrade, and the plan is switched off
 * in the backend's user record before logging in.
 */
package co.valmera.app.ui.tutor.home.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tutor home's dashboard tab: the tutor's figures, for a tutor with the premium plan.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestBase {

    @Test
    public void dashboardShowsTheTutorsFigures() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        DashboardFragment dashboard = home.dashboardFragment;
        assertEquals("Valmera Academy", dashboard.tv_dashboard_title.getText().toString());
        // Each figure is a label followed by its count.
        assertEquals("Batches: 3", dashboard.tv_batches_count.getText().toString());
        assertEquals("Students: 2", dashboard.tv_students_count.getText().toString());
        assertEquals("Asking to join: 1", dashboard.tv_requests_count.getText().toString());
        assertEquals(View.GONE, dashboard.tv_dashboard_locked.getVisibility());
    }

    @Test
    public void withoutThePremiumPlanTheDashboardIsLocked() {
        JsonObject tutor = backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // premiumStatus 0 on the first user, set before login, is read by the home as having no
        // plan.
        tutor.addProperty("premiumStatus", 0);
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        DashboardFragment dashboard = home.dashboardFragment;
        assertEquals(View.VISIBLE, dashboard.tv_dashboard_locked.getVisibility());
        // The figures are left blank and not loaded.
        assertEquals("", dashboard.tv_batches_count.getText().toString());
        click(dashboard.tv_dashboard_locked);
        // Tapping the lock adds the upgrade prompt to the dashboard's child fragment manager.
        assertNotNull(dashboard.getChildFragmentManager().findFragmentByTag(UpgradeProTutorFragment.TAG));
    }
}
