/*
 * Exercises a course's overview page inside the batch detail screen for a logged-in student. A
 * paid course sends the discounted amount to the pay screen, and a subscription is written only
 * after the payment gateway approves a payment. A free course is added only once the terms
 * checkbox is ticked. The long-description toggle is checked the same way as on the course detail
 * screen. The count and record helpers read what the backend stored.
 */
package co.valmera.app.ui.common.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;

import app.courseoverview.ui.OnlineOverviewFragment;

import paymentgateway.PaymentGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A course's overview: its price, buying it through the payment gateway, adding a free one.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewTest extends CourseTestBase {

    @Test
    public void courseIsBoughtOnlyOnceTheGatewayPaid() {
        // Course index 0 is paid: it is listed at 499.00 and sold at 399.00.
        OnlineBatchDetailActivity course = openCourse(STUDENT, 0);
        OnlineOverviewFragment overview = page(course, OnlineOverviewFragment.class);
        View screen = overview.requireView();
        assertEquals("₹499.00", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
        Button buy = screen.findViewById(R.id.btn_bottom);
        assertEquals("Buy now for ₹399.00/-", buy.getText().toString());

        click(buy);
        Intent payIntent = next(course);
        // The amount goes to the pay screen as 39900, the label's 399.00 counted in hundredths.
        assertEquals(39900, payIntent.getLongExtra("PARAM_AMOUNT", 0));
        CommonOnlinePayActivity pay = start(CommonOnlinePayActivity.class, payIntent);
        // No payment has been approved yet, so this payment fails and no subscription is written.
        click(pay.findViewById(R.id.btn_pay));
        assertTrue(texts(pay).contains("The payment did not go through."));
        assertEquals(0, count("courseSubscriptions"));

        // Approves only the next payment, under id pay_test_1, which must then appear as the
        // subscription's transaction id.
        PaymentGateway.approveNextPayment("pay_test_1");
        click(pay.findViewById(R.id.btn_pay));
        // The pay screen was started on its own, so its result code and data are handed to the
        // overview directly. Idling then lets the saved subscription reach the screen: the payment
        // summary shows and the bottom button bar hides.
        overview.onActivityResult(6009, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("pay_test_1", record("courseSubscriptions", 0).get("paymentTransactionId").getAsString());
        assertEquals(39900, record("courseSubscriptions", 0).get("totalAmount").getAsLong());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_payment_summary).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom_btn).getVisibility());
    }

    @Test
    public void freeCourseIsAddedOnlyOnceTheTermsAreAgreed() {
        // Course index 1 is free, with id 502. Its button adds rather than buys, and while the
        // terms box is unticked a tap only shows a message.
        OnlineBatchDetailActivity course = openCourse(STUDENT, 1);
        View screen = page(course, OnlineOverviewFragment.class).requireView();
        Button add = screen.findViewById(R.id.btn_bottom);
        assertEquals("Add to my Course", add.getText().toString());
        click(add);
        assertTrue(texts(course).contains("Agree to T&C please..."));
        assertEquals(0, count("courseSubscriptions"));

        ((CheckBox) screen.findViewById(R.id.cb_resale_t_c)).setChecked(true);
        click(add);
        assertEquals(502, record("courseSubscriptions", 0).get("courseId").getAsInt());
    }

    @Test
    public void readMoreNamesWhatTheNextTapDoes() {
        String description = "Motion, force, light and electricity, with a test after each chapter. ";
        // A doubled description makes Read More show from the start. Each tap then flips the
        // label.
        backend.data().getAsJsonArray("storeCourses").get(0).getAsJsonObject().addProperty("description", description + description);
        View screen = page(openCourse(STUDENT, 0), OnlineOverviewFragment.class).requireView();
        TextView readMore = screen.findViewById(R.id.tv_read_more);
        assertEquals("Read More", readMore.getText().toString());
        click(readMore);
        assertEquals("Read Less", readMore.getText().toString());
        click(readMore);
        assertEquals("Read More", readMore.getText().toString());
    }
}
