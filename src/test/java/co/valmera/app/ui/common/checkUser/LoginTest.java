/*
 * Tests login through CheckUserActivity and OtpActivity against the backend, and which home screen
 * each identifier reaches. Most tests use logIn, which returns the Intent fired after a successful
 * OTP, and check that Intent's target class. The wrong-OTP and invalid-number tests drive the
 * screens by hand to see the refusals. OtpActivity is also started directly with identifier and
 * type extras to check the resend options and their delay.
 */
package co.valmera.app.ui.common.checkUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Login by mobile or e-mail with the OTP the backend sends, and where each user lands.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    @Test
    public void tutorLogsInByMobileAndLandsOnTheirHome() {
        Intent home = logIn("9876543210");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = start(HomeActivity.class, home);
        assertEquals("Valmera Academy", activity.toolbar.getTitle().toString());
        assertEquals("Asha Rao", activity.tv_drawer_user_name.getText().toString());
    }

    @Test
    public void eachRoleLandsOnItsHome() {
        assertEquals(StudentHomeActivity.class.getName(), logIn("ravi@valmera.example").getComponent().getClassName());
        // The first session is ended before the second identifier logs in.
        logOut();
        assertEquals(ParentHomeActivity.class.getName(), logIn("9876500002").getComponent().getClassName());
    }

    @Test
    public void newAndNotSignedUpUsersGoToSignUp() {
        // An unknown number and a known one that never signed up both lead to the sign-up type
        // screen.
        assertEquals("co.valmera.app.ui.common.signupType.SignUpTypeActivity", logIn("9000000000").getComponent().getClassName());
        assertEquals("co.valmera.app.ui.common.signupType.SignUpTypeActivity", logIn("9876500003").getComponent().getClassName());
    }

    @Test
    public void wrongOtpIsRefusedWithAMessage() {
        CheckUserActivity login = start(CheckUserActivity.class, new Intent());
        login.et_identifier.setText("9876543210");
        login.btn_submit.performClick();
        // The OTP screen is started from the login screen's Intent. Its result is handed back by
        // hand with receiveResult, since Robolectric does not deliver it.
        Intent otpIntent = next(login);
        OtpActivity otp = start(OtpActivity.class, otpIntent);
        String sent = backend.lastOtpSentTo("9876543210");
        // The code typed is always one the backend did not send: 1111 if it sent 0000, otherwise
        // 0000.
        otp.et_otp.setText(sent.equals("0000") ? "1111" : "0000");
        otp.btn_submit.performClick();
        shadowOf(login).receiveResult(otpIntent, OtpActivity.RESULT_OK, shadowOf(otp).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal shows in a Snackbar on the login screen, and no home screen is started.
        assertNull(next(login));
        View snackbar = login.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("The OTP is not correct", ((TextView) snackbar).getText().toString());
    }

    @Test
    public void anInvalidNumberIsRefusedBeforeAnyRequest() {
        CheckUserActivity login = start(CheckUserActivity.class, new Intent());
        // A five-digit number and an empty field are both refused on the device: the field shows
        // the error, and no OTP is sent.
        login.et_identifier.setText("98765");
        login.btn_submit.performClick();
        login.et_identifier.setText("");
        login.btn_submit.performClick();

        assertNull(next(login));
        assertEquals(login.getString(R.string.err_invalid_identifier), login.et_identifier.getError().toString());
        assertNull(backend.lastOtpSentTo("98765"));
    }

    @Test
    public void otpCanBeSentAgainBySmsCallOrEmail() {
        OtpActivity otp = start(OtpActivity.class, new Intent()
                .putExtra(OtpActivity.PARAM_IDENTIFIER, "9876543210").putExtra(OtpActivity.PARAM_TYPE, 0));
        String first = backend.lastOtpSentTo("9876543210");
        assertEquals(otp.getString(R.string.otp_sent_successfully_mobile), otp.tv_otp_progress.getText().toString());
        assertTrue(!otp.tv_resend_sms.isEnabled() && !otp.btn_submit.isEnabled());
        otp.et_otp.setText(first);
        assertTrue(otp.btn_submit.isEnabled());

        // resending waits for the delay
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        assertTrue(otp.tv_resend_sms.isEnabled());
        otp.tv_retry_call.performClick();
        assertEquals(otp.getString(R.string.call_request_successfully), otp.tv_otp_progress.getText().toString());
        assertNotEquals(null, backend.lastOtpSentTo("9876543210"));

        OtpActivity byEmail = start(OtpActivity.class, new Intent()
                .putExtra(OtpActivity.PARAM_IDENTIFIER, "asha@valmera.example").putExtra(OtpActivity.PARAM_TYPE, 1));
        assertEquals(View.VISIBLE, byEmail.tv_resend_email.getVisibility());
        assertEquals(View.GONE, byEmail.tv_resend_sms.getVisibility());
        assertEquals(byEmail.getString(R.string.otp_sent_successfully_email), byEmail.tv_otp_progress.getText().toString());
    }
}
