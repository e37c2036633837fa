/*
 * Drives the SMS recharge screen against the test backend and PaymentGateway. A checkout with
 * nothing selected is refused, and the unit buttons add up to a priced total. An unpaid checkout
 * leaves the backend balance untouched. A checkout made after approveNextPayment credits the
 * units, records one payment and clears the selection.
 */
package co.valmera.app.ui.tutor.smsrecharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import paymentgateway.PaymentGateway;

/**
 * A tutor buys SMS: the gateway refuses an unpaid checkout, and a paid one is credited.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsRechargeTest extends AppTestBase {

    /**
     * The message shown last (a message that follows another shows once that one is gone).
     */
    private static String snackbar(SmsRechargeActivity recharge) {
        // Advances the paused main looper's clock by one second so posted snackbar work runs
        // before the text view is read, including a message queued behind an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // snackbar_text is the Material library's id for a snackbar's message view, found here
        // through the activity's view tree.
        return ((TextView) recharge.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void onlyAPaidRechargeIsCredited() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        SmsRechargeActivity recharge = start(SmsRechargeActivity.class, openDrawerOption(home, "SMS recharge"));
        assertEquals("SMS left: 250", recharge.tv_sms_balance.getText().toString());

        // unitButtons[4] acts as the checkout button in this test; with no units chosen it only
        // shows the non-zero error.
        click(recharge.unitButtons[4]);
        assertEquals("Select Non-zero value", snackbar(recharge));
        click(recharge.unitButtons[0]);
        click(recharge.unitButtons[1]);
        // Buttons 0 and 1 together give 300 units for ₹60.00, which is 20 paise a unit; how the
        // 300 splits between the two buttons is not checked.
        assertEquals("300", recharge.tv_sms_units.getText().toString());
        assertEquals("Total: ₹60.00", recharge.tv_total.getText().toString());

        click(recharge.unitButtons[4]);
        assertEquals("The payment was not completed", snackbar(recharge));
        // This object is read again after the paid checkout without being fetched anew, so the
        // test relies on the backend updating it in place.
        JsonObject sms = backend.data().getAsJsonObject("sms");
        assertEquals(250, sms.get("smsBalance").getAsInt());

        // The checkout above failed; after this call the same checkout succeeds, and the balance
        // rises by the 300 selected units: 250 + 300 = 550.
        PaymentGateway.approveNextPayment();
        click(recharge.unitButtons[4]);
        assertEquals(550, sms.get("smsBalance").getAsInt());
        assertEquals(1, sms.getAsJsonArray("payments").size());
        assertEquals("SMS left: 550", recharge.tv_sms_balance.getText().toString());
        // An empty units field shows the selection is reset after a credited recharge.
        assertEquals("", recharge.tv_sms_units.getText().toString());
    }
}
