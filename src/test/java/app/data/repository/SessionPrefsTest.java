/*
 * Builds the real data manager over a preference store, an API client, the chat repository and the
 * attachment repository, then stores a login's tokens, identity, user type, organisation and mode
 * and reads each back. It also checks that analytics' common properties see the same user, and
 * that clearing the session drops the token and resets the user id.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.analytics.CommonAnalytics;
import app.chatdb.ChatOpenHelper;
import app.chatdb.ChatRepositoryImpl;
import app.deeplink2.AppConstants;
import app.network.ApiService;
import app.obrirel.MessageAttachmentRepository;
import app.prefs.SharedPrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The session values a login stores, read back through the data manager.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionPrefsTest {

    @Test
    public void sessionIsReadBackUnderEachOwnName() {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent dataManager = new AppRepositoryImpl(context, new SharedPrefsStore(context, "valmera_pref"),
                new ApiService().create(), new ChatRepositoryImpl(new ChatOpenHelper(context, "valmera_v2.db")),
                new MessageAttachmentRepository(context));
        // A fresh preference file reads as logged out.
        assertEquals(AppConstants.UserLoggedInMode.MODE_LOGGED_OUT.getType(), dataManager.getLoggedInMode());

        dataManager.setAuthToken("access-1");
        dataManager.setRefreshToken("refresh-1");
        // The user id is stored from a string but comes back as the number 42.
        dataManager.setUserId("42");
        dataManager.setUserName("Asha");
        dataManager.setMobile("9876543210");
        dataManager.setEmail("asha@example.com");
        // The YES value is read back as user type 1.
        dataManager.setCurrentUserType(AppConstants.YesNo.YES.getValue());
        dataManager.setOrgId(7);
        dataManager.setCurrentUser(AppConstants.UserLoggedInMode.MODE_LOGGED_IN);

        assertEquals("access-1", dataManager.getAuthToken());
        assertEquals("refresh-1", dataManager.getRefreshToken());
        assertEquals(42, dataManager.getUserId());
        assertEquals("Asha", dataManager.getName());
        assertEquals("9876543210", dataManager.getMobile());
        assertEquals("asha@example.com", dataManager.getEmail());
        assertEquals(1, dataManager.getUserType());
        assertEquals(7, dataManager.getOrgId());
        assertEquals(AppConstants.UserLoggedInMode.MODE_LOGGED_IN.getType(), dataManager.getLoggedInMode());
        // analytics reads the same user from the preference file
        Map<String, Object> props = CommonAnalytics.INSTANCE.getCommonProperties(context);
        // The analytics properties hold numbers, not the strings the id was set from.
        assertEquals(42, props.get("USER ID"));
        assertEquals(1, props.get("USER TYPE"));

        // After clearSession the token reads null and the user id falls back to -1, the same value
        // analytics reports before login.
        dataManager.clearSession();
        assertEquals(null, dataManager.getAuthToken());
        assertEquals(-1, dataManager.getUserId());
    }
}
