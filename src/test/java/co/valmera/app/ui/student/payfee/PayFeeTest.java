/*
 * Tests paying unpaid fee instalments online as a student or as a parent. openUnpaidFees goes
 * through the drawer's Fees option to the first payments page. The test ticks a row and starts
 * payment, and checks the backend's fee records and payments after each try.
 * PaymentGateway.approveNextPayment decides whether the next payment completes. Without it the
 * payment stays unpaid.
 */
package co.valmera.app.ui.student.payfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.drawer.DrawerBaseActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import paymentgateway.PaymentGateway;

/**
 * A student or parent pays unpaid instalments online: only a payment the gateway completes is
 * registered.
 */
@RunWith(RobolectricTestRunner.class)
public class PayFeeTest extends AppTestBase {

    /**
     * The payments screen has three pages, and page 0 is the unpaid list.
     */
    private UnpaidFragment openUnpaidFees(DrawerBaseActivity home) {
        PaymentsActivity fees = start(PaymentsActivity.class, openDrawerOption(home, "Fees"));
        assertEquals(3, PaymentsActivity.getPagerAdapter(fees).getCount());
        return (UnpaidFragment) PaymentsActivity.getPagerAdapter(fees).getFragment(0);
    }

    /**
     * Instalment ids count from 1, so id 2 is index 1 of the first fee record's instalments.
     */
    private JsonObject instalment(int id) {
        return backend.data().getAsJsonArray("feeRecords").get(0).getAsJsonObject().getAsJsonArray("instalments").get(id - 1).getAsJsonObject();
    }

    @Test
    public void onlyACompletedPaymentIsRegistered() {
        UnpaidFragment unpaid = openUnpaidFees(start(StudentHomeActivity.class, logIn("ravi@valmera.example")));
        assertEquals("₹1500.00, 1 student", unpaid.tv_summary.getText().toString());
        click(unpaid.btn_pay);
        // Pay with no instalment ticked only shows this message.
        assertEquals("Tick the instalments to pay", shownMessage(unpaid.getActivity()));
        // The first row ticked here is the instalment with id 2, which is checked in the backend
        // afterwards.
        click(row(unpaid.rv_transactions, 0));
        click(unpaid.btn_pay);
        PayFeeActivity pay = start(PayFeeActivity.class, next(unpaid.getActivity()));
        assertEquals("Total: ₹1500.00", pay.tv_total.getText().toString());

        // No approval has been given, so this payment does not complete and isPaid stays 0.
        click(pay.btn_pay);
        assertEquals("The payment was not completed", shownMessage(pay));
        assertEquals(0, instalment(2).get("isPaid").getAsInt());

        // The approval covers only the next payment, which is the click that follows.
        PaymentGateway.approveNextPayment();
        click(pay.btn_pay);
        assertEquals("Fees paid", ShadowToast.getTextOfLatestToast());
        assertEquals("Online", instalment(2).get("paymentMode").getAsString());
        // The new payment is stored second in feePayments, with a transaction id that starts with
        // "pay_".
        JsonObject payment = backend.data().getAsJsonArray("feePayments").get(1).getAsJsonObject();
        assertTrue(payment.get("paymentTransactionId").getAsString().startsWith("pay_"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aParentPaysForTheChildTheHomeShows() {
        // The parent's home shows one child, and the unpaid row carries that child's name.
        UnpaidFragment unpaid = openUnpaidFees(start(ParentHomeActivity.class, logIn("9876500002")));
        assertEquals("Ravi Kumar", ((android.widget.TextView) row(unpaid.rv_transactions, 0)
                .findViewById(co.nedstark.icsa.R.id.tv_student_name)).getText().toString());
        click(row(unpaid.rv_transactions, 0));
        click(unpaid.btn_pay);
        PayFeeActivity pay = start(PayFeeActivity.class, next(unpaid.getActivity()));
        PaymentGateway.approveNextPayment();
        click(pay.btn_pay);
        // An approved parent payment marks the same instalment as paid.
        assertEquals(1, instalment(2).get("isPaid").getAsInt());
    }
}
