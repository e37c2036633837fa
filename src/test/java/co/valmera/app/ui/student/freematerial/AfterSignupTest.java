/*
 * Tests that a newly signed-up student is shown the free-study-material offer on the home screen
 * and that an existing student is not. The signup goes through the type chooser and the signup
 * form. The offer is then found by its fragment tag, and tapping its button both opens free
 * resources and removes the offer.
 */
package co.valmera.app.ui.student.freematerial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A student who has just signed up is offered the free study material; one who logs in is not.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSignupTest extends AppTestBase {

    @Test
    public void aNewStudentIsOfferedTheFreeStudyMaterial() {
        // This login number has no account yet, so the flow starts at the signup type chooser
        // instead of a home.
        SignUpTypeActivity type = start(SignUpTypeActivity.class, logIn("9000000002"));
        click(type.tv_student);
        click(type.btn_next);
        SignupActivity signup = start(SignupActivity.class, next(type));
        signup.et_name.setText("Kiran Das");
        signup.et_email.setText("kiran@valmera.example");
        click(signup.btn_done);

        StudentHomeActivity home = start(StudentHomeActivity.class, next(signup));
        // The offer is found by its tag. A null result here would fail the click on the next line.
        AfterSignupFragment offer = (AfterSignupFragment) home.getSupportFragmentManager().findFragmentByTag(AfterSignupFragment.TAG);
        click(offer.getView().findViewById(R.id.btn_free_resources));
        assertEquals(FreeResourcesActivity.class.getName(), next(home).getComponent().getClassName());
        // After the tap, the offer fragment is gone from the fragment manager.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(AfterSignupFragment.TAG));

        logOut();
        Intent login = logIn("ravi@valmera.example");
        // An existing student's login goes straight to the home, and no offer fragment is added.
        StudentHomeActivity ravisHome = start(StudentHomeActivity.class, login);
        assertNull(ravisHome.getSupportFragmentManager().findFragmentByTag(AfterSignupFragment.TAG));
    }
}
