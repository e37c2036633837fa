/*
 * Checks that the edit-profile screen shows a tutor's stored name and IFSC. A blank name is
 * refused without the backend changing. A valid save uploads the picked photo, writes name, bio
 * and IFSC back, and finishes the screen. The picker is answered with the real file built by the
 * sign-up test's photo helper.
 */
package co.valmera.app.ui.common.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.signup.SignupTest;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tutor edits their name, bio, photo and bank account.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends AppTestBase {

    @Test
    public void aTutorSavesTheirProfileAndBankAccount() throws IOException {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        EditProfileActivity profile = start(EditProfileActivity.class, openDrawerOption(home, "Edit profile"));
        assertEquals("Asha Rao", profile.et_name.getText().toString());
        assertEquals("VALM0000123", profile.et_ifsc.getText().toString());

        // A name that is only a space counts as empty: the field shows the empty error and the
        // stored name stays as it was.
        profile.et_name.setText(" ");
        click(profile.btn_save);
        assertEquals(profile.getString(R.string.err_msg_empty), profile.et_name.getError().toString());
        assertEquals("Asha Rao", backend.findUser("9876543210").get("name").getAsString());

        // The photo tap starts a picker, and its result is fed back with a file URI, as a gallery
        // app would return it.
        click(profile.iv_dp);
        Intent pick = next(profile);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(SignupTest.photo(profile)));
        profile.et_name.setText("Asha R. Rao");
        profile.et_bio.setText("Maths for classes 9 and 10");
        profile.et_ifsc.setText("VALM0000999");
        click(profile.btn_save);

        assertTrue(profile.isFinishing());
        JsonObject user = backend.findUser("9876543210");
        assertEquals("Asha R. Rao", user.get("name").getAsString());
        assertEquals("Maths for classes 9 and 10", user.get("bio").getAsString());
        // The photo ends up as an uploaded file under the backend's files path.
        assertTrue(user.get("imageUrl").getAsString().startsWith(backend.url() + "files/"));
        // Bank accounts are keyed by the user id as the string 101. The account number was never
        // edited and must come through the save unchanged.
        JsonObject account = backend.data().getAsJsonObject("bankAccounts").getAsJsonObject("101");
        assertEquals("VALM0000999", account.get("ifscCode").getAsString());
        assertEquals("001234567890", account.get("accountNumber").getAsString());
    }
}
