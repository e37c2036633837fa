/*
 * Checks the events the app's analytics client records, each kept as a name with a map of
 * properties that the test reads straight from the client. One test logs in, taps a side-menu
 * entry twice and inspects the second event's user, organisation and last-action properties; the
 * other sends an event with nobody logged in.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.home.HomeActivity;

import analytics.AnalyticsClient;

import app.deeplink2.AnalyticsClientProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The analytics events the screens send, with who sent them and the action before.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends AppTestBase {

    /**
     * The client comes from the provider's instance for the application and its list keeps growing
     * during a test, so callers note its size before acting.
     */
    private static List<Map.Entry<String, Map<?, ?>>> events() {
        AnalyticsClient client = AnalyticsClientProvider.getInstance().get(RuntimeEnvironment.getApplication());
        return client.events;
    }

    @Test
    public void sideMenuClicksAreSentWithTheUserAndTheActionBefore() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        // Events sent while logging in and opening the home are skipped by counting only from
        // here.
        int before = events().size();
        click(home.rv_drawer_options.getLayoutManager().findViewByPosition(1));
        click(home.rv_drawer_options.getLayoutManager().findViewByPosition(1));

        List<Map.Entry<String, Map<?, ?>>> sent = events().subList(before, events().size());
        assertEquals(2, sent.size());
        Map<?, ?> second = sent.get(1).getValue();
        assertEquals("SIDE MENU", sent.get(1).getKey());
        assertEquals("SIDE MENU ITEM CLICK", second.get("ACTION"));
        // The second tap's event carries the first tap's action as the last action.
        assertEquals("SIDE MENU ITEM CLICK", second.get("LAST_ACTION"));
        assertEquals("Help and support", second.get("drawerItem"));
        // User id, user type and org code come from the logged-in account's session.
        assertEquals(101, second.get("USER ID"));
        assertEquals(1, second.get("USER TYPE"));
        assertEquals("valmera", second.get("ORG CODE"));
    }

    @Test
    public void anEventBeforeLoginCarriesNoUser() {
        Context app = RuntimeEnvironment.getApplication();
        ScreenAnalytics.INSTANCE.pushNotification(app, new HashMap<>());
        Map.Entry<String, Map<?, ?>> sent = events().get(events().size() - 1);
        assertEquals("APP UTILS", sent.getKey());
        // Without a session the user fields fall back to -1.
        assertEquals(-1, sent.getValue().get("USER ID"));
        assertEquals(-1, sent.getValue().get("PREMIUM STATUS"));
    }
}
