/*
 * Covers sign-up after a login. A student who picks a country and a photo ends up on the backend
 * as a signed-up user of type 2, with that country's extension and the photo stored byte for byte.
 * With no name, or with an OTP the backend refuses, nobody is signed up and no screen follows.
 * PHOTO and photo are public statics, so other tests can answer an image picker with the same real
 * file.
 */
package co.valmera.app.ui.common.signup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-up with the OTP the login verified: country, photo, and what the backend refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupTest extends AppTestBase {

    /**
     * Fixed image bytes, decoded once. The student test compares the backend's stored upload with
     * them byte for byte.
     */
    public static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4z8AAAAMBAQCc479ZAAAAAElFTkSuQmCC");

    /**
     * A file holding a photo the user picks.
     */
    public static Uri photo(Activity activity) throws IOException {
        // Writes PHOTO to photo.png in the activity's cache directory, replacing any earlier copy,
        // and returns a file URI for it. The try-with-resources closes the stream even when the
        // write fails, and an IOException propagates to the calling test.
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PHOTO);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void studentSignsUpWithTheirCountryAndPhoto() throws IOException {
        SignUpTypeActivity type = start(SignUpTypeActivity.class, logIn("9000000002"));
        click(type.tv_student);
        click(type.btn_next);
        SignupActivity signup = start(SignupActivity.class, next(type));
        // The mobile field is prefilled from the identifier the login passed on.
        assertEquals("9000000002", signup.et_mobile.getText().toString());

        click(signup.tv_country_code);
        assertEquals(View.VISIBLE, signup.ll_countries.getVisibility());
        // The country list is measured and laid out by hand so it creates child views. Without
        // this, getChildAt(1) would return null.
        signup.rv_countries.measure(0, 0);
        signup.rv_countries.layout(0, 0, 400, 400);
        // Tapping the second country row sets the code to +977 and closes the list.
        click(signup.rv_countries.getChildAt(1));
        assertEquals("+977", signup.tv_country_code.getText().toString());
        assertEquals(View.GONE, signup.ll_countries.getVisibility());

        click(signup.iv_profile);
        Intent pick = next(signup);
        // The photo tap asks for content with ACTION_GET_CONTENT. The result handed back carries
        // the cached file's URI.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(signup).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(signup)));
        signup.et_name.setText("Kiran Das");
        signup.et_email.setText("kiran@valmera.example");
        click(signup.btn_done);

        assertEquals(StudentHomeActivity.class.getName(), next(signup).getComponent().getClassName());
        JsonObject user = backend.findUser("9000000002");
        assertEquals("Kiran Das", user.get("name").getAsString());
        // Type 2 is the value the student role passes on, as the role test also checks.
        assertEquals(2, user.get("type").getAsInt());
        assertEquals(1, user.get("signedUp").getAsInt());
        assertEquals("977", user.get("countryExt").getAsString());
        String imageUrl = user.get("imageUrl").getAsString();
        assertTrue(imageUrl.startsWith(backend.url() + "files/"));
        // The file's key is the image URL with backend.url() plus files/ cut off the front. The
        // stored value is Base64 and must decode to PHOTO.
        assertArrayEquals(PHOTO, Base64.getDecoder().decode(backend.data().getAsJsonObject("files")
                .get(imageUrl.substring((backend.url() + "files/").length())).getAsString()));
    }

    @Test
    public void aMissingNameOrARefusedOtpSignsNobodyUp() {
        // Starts sign-up directly with an identifier, an OTP and a session id instead of going
        // through the login, so the backend is given an OTP it refuses.
        SignupActivity signup = start(SignupActivity.class, new Intent()
                .putExtra(OtpActivity.PARAM_IDENTIFIER, "9000000003")
                .putExtra(OtpActivity.PARAM_OTP, "0000")
                .putExtra(OtpActivity.PARAM_SESSION_ID, 1L));
        click(signup.btn_done);
        assertEquals(signup.getString(R.string.err_msg_empty), signup.et_name.getError().toString());

        signup.et_name.setText("Kiran Das");
        click(signup.btn_done);
        assertEquals("Invalid OTP !!\nTry again...",
                ((TextView) signup.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // After the refusal, no screen is started and no user exists for the number.
        assertNull(next(signup));
        assertNull(backend.findUser("9000000003"));
    }
}
