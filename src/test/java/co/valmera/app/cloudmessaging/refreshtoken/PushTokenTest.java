/*
 * Checks FcmInstanceIDService.onNewToken against the backend's devices list. Two tokens for the
 * same logged-in user update one device entry, keyed to this app's device id, rather than adding a
 * second. Once the stored e-mail is removed, a third token changes nothing.
 */
package co.valmera.app.cloudmessaging.refreshtoken;

import static org.junit.Assert.assertEquals;

import co.valmera.app.AppTestBase;
import co.valmera.app.ValmeraApplication;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new push token is registered with the backend for the user logged in on this device.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest extends AppTestBase {

    @Test
    public void aNewTokenIsRegisteredForTheUserOfThisDevice() {
        logIn("ravi@valmera.example");
        // Each call builds a new service, so the single entry below cannot come from state kept in
        // one service instance.
        Robolectric.buildService(FcmInstanceIDService.class).create().get().onNewToken("token-1");
        Robolectric.buildService(FcmInstanceIDService.class).create().get().onNewToken("token-2");
        JsonArray devices = backend.data().getAsJsonArray("devices");
        // Only one entry after two tokens: the second registration replaced the first entry's
        // token.
        assertEquals(1, devices.size());
        JsonObject device = devices.get(0).getAsJsonObject();
        // 201 is the backend's id for the user logged in above.
        assertEquals(201, device.get("userId").getAsInt());
        assertEquals(ValmeraApplication.getAppDeviceId(), device.get("deviceId").getAsString());
        assertEquals("token-2", device.get("deviceToken").getAsString());

        // without an e-mail address the user has no device to register
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit()
                .remove("PREF_KEY_CURRENT_USER_EMAIL").commit();
        Robolectric.buildService(FcmInstanceIDService.class).create().get().onNewToken("token-3");
        // Still token-2: the registration attempted without an e-mail address did not replace it.
        assertEquals("token-2", devices.get(0).getAsJsonObject().get("deviceToken").getAsString());
    }
}
