/*
 * Opens settings from a logged-in tutor's drawer. Toggled switches must be saved on the backend
 * and shown again by a fresh settings screen. Signing out must delete this device's registration,
 * go to the user check, and drop the stored access token. A toggle the backend can't take must be
 * reverted, with a no-internet snackbar.
 */
package co.valmera.app.ui.common.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings a user keeps with the backend and on the device, and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    private SettingsActivity openSettings() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        return start(SettingsActivity.class, openDrawerOption(home, "Settings"));
    }

    @Test
    public void switchesAreKeptAndSigningOutRemovesTheDevice() {
        SettingsActivity settings = openSettings();
        // Starting state for this tutor: sms off, vibrate on.
        assertTrue(!settings.switch_sms.isChecked() && settings.switch_vibrate.isChecked());
        click(settings.switch_sms);
        click(settings.switch_vibrate);
        // Settings are stored under the user id string 101, and sms on is saved as 1.
        JsonObject saved = backend.data().getAsJsonObject("userSettings").getAsJsonObject("101");
        assertEquals(1, saved.get("sms").getAsInt());

        // A second screen started with a bare intent must read the saved state back: sms on,
        // vibrate and email off.
        SettingsActivity again = start(SettingsActivity.class, new Intent());
        assertTrue(again.switch_sms.isChecked() && !again.switch_vibrate.isChecked() && !again.switch_email.isChecked());

        // Seeds a device record with this install's id, so sign-out has a registration to remove.
        // The devices array must be empty afterwards.
        JsonObject device = new JsonObject();
        device.addProperty("userId", 101);
        device.addProperty("deviceId", ValmeraApplication.getAppDeviceId());
        backend.data().getAsJsonArray("devices").add(device);
        click(again.tv_sign_out);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, backend.data().getAsJsonArray("devices").size());
        assertEquals(CheckUserActivity.class.getName(), next(again).getComponent().getClassName());
        // Sign-out must also remove the access token key from the app's preferences file.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).contains("PREF_KEY_ACCESS_TOKEN"));
    }

    @Test
    public void aChangeTheBackendCannotTakeIsUndone() {
        SettingsActivity settings = openSettings();
        // With the backend stopped, the email toggle's request fails, so the switch returns to
        // unchecked and the no-internet text shows.
        backend.stop();
        click(settings.switch_email);
        assertFalse(settings.switch_email.isChecked());
        assertEquals(settings.getString(R.string.no_internet_error),
                ((TextView) settings.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
