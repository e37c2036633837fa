/*
 * Takes a freshly logged-in number through choosing the tutor role and signing up, to the
 * after-signup screen, then tests that screen three ways. Choosing later and confirming goes to
 * the user check. Scheduling with no date is refused, and no lead is stored. Picking a date stores
 * a lead with name, number, ISO date and country code 91, then goes back to the user check, which
 * now routes to the tutor home.
 */
package co.valmera.app.ui.common.registrationtutor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tutor who has just signed up books a demo, or goes on without one.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterTutorSignupTest extends AppTestBase {

    @Test
    public void aNewTutorBooksADemoForTheDayTheyChoose() {
        SignUpTypeActivity type = start(SignUpTypeActivity.class, logIn("9000000004"));
        click(type.tv_tutor);
        click(type.btn_next);
        SignupActivity signup = start(SignupActivity.class, next(type));
        signup.et_name.setText("Dev Menon");
        click(signup.btn_done);
        AfterTutorSignupActivity after = start(AfterTutorSignupActivity.class, next(signup));

        // Choosing later asks for confirmation, and the positive button leads to the user check
        // screen.
        click(after.tv_later);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(CheckUserActivity.class.getName(), next(after).getComponent().getClassName());

        // With no date chosen, the schedule button only shows a snackbar, and the leads array
        // stays empty.
        click(after.btn_schedule);
        assertEquals(after.getString(R.string.err_select_demo_date),
                ((TextView) after.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(0, backend.data().getAsJsonArray("leads").size());

        click(after.tv_select_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January. The label reads 15 Jan 2030 and
        // the lead stores 2030-01-15.
        picker.updateDate(2030, 0, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("15 Jan 2030", after.tv_select_date.getText().toString());
        click(after.btn_schedule);

        JsonObject lead = backend.data().getAsJsonArray("leads").get(0).getAsJsonObject();
        assertEquals("Dev Menon", lead.get("name").getAsString());
        assertEquals("9000000004", lead.get("mobile").getAsString());
        assertEquals("2030-01-15", lead.get("appointmentDate").getAsString());
        assertEquals(91, lead.get("countryCode").getAsInt());
        Intent login = next(after);
        // The user check is started from the intent this screen sent, and it must route the now
        // signed-up tutor to the tutor home.
        CheckUserActivity checkUser = start(CheckUserActivity.class, login);
        assertEquals(HomeActivity.class.getName(), next(checkUser).getComponent().getClassName());
        // Drains whatever main-thread work the started screens queued before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
