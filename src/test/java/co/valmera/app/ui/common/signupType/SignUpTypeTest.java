/*
 * Checks that the role screen keeps Next disabled until a role is picked, and that picking a
 * second role deselects the first. Next must then start sign-up with the student type 2, the
 * logged-in number, and a JSON list of countries whose first entry has extension 91.
 */
package co.valmera.app.ui.common.signupType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.signup.SignupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new user, sent on by the login, says which role they sign up in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTypeTest extends AppTestBase {

    @Test
    public void aNewUserPicksTheirRoleBeforeSigningUp() {
        SignUpTypeActivity type = start(SignUpTypeActivity.class, logIn("9000000001"));
        assertFalse(type.btn_next.isEnabled());
        click(type.tv_tutor);
        click(type.tv_student);
        // Only one role is selected at a time, and the last tap wins.
        assertTrue(type.tv_student.isSelected() && !type.tv_tutor.isSelected() && type.btn_next.isEnabled());

        click(type.btn_next);
        Intent signup = next(type);
        assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
        assertEquals(2, signup.getIntExtra(SignupActivity.PARAM_USER_TYPE, 0));
        assertEquals("9000000001", signup.getStringExtra(OtpActivity.PARAM_IDENTIFIER));
        // PARAM_COUNTRIES carries the countries as a JSON array string, parsed here to read the
        // first entry's extension.
        assertEquals("91", com.google.gson.JsonParser.parseString(signup.getStringExtra(SignupActivity.PARAM_COUNTRIES))
                .getAsJsonArray().get(0).getAsJsonObject().get("countryExt").getAsString());
    }
}
