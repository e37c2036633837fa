/*
 * Drives the fee screen for the student with id 21 through the UI and checks both what the screen
 * shows and what lands in the backend's data. Each test shows the tutor's home after logging in
 * before it opens the details screen, since openRavi always starts the home first. Instalments are
 * read back by their 1-based id from the first fee record, so the assertions on payments and
 * reminders check stored state and not only the views. Payments go through a separate record
 * screen, and its result is handed back to the details screen so the summary refreshes.
 */
package co.valmera.app.ui.tutor.feemanagement.students.paymentdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * One student's fees: their summary and instalments, reminders, and payments a tutor records.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentPaymentsTest extends AppTestBase {

    /**
     * Logs the tutor in and shows the home, then opens the details screen for student 21, with the
     * last createIntent argument passed as -1.
     */
    private StudentPaymentDetailsActivity openRavi() {
        start(HomeActivity.class, logIn("9876543210"));
        return start(StudentPaymentDetailsActivity.class, StudentPaymentDetailsActivity.createIntent(
                RuntimeEnvironment.getApplication(), new StudentBaseModel(21, "Ravi Kumar"), -1));
    }

    private static String status(StudentPaymentDetailsActivity details, int position) {
        return ((TextView) row(details.rv_transactions, position).findViewById(R.id.tv_status)).getText().toString();
    }

    /**
     * Maps a 1-based instalment id to index id - 1 of the first fee record's instalments, so
     * instalment(2) is the second entry; an id past the end of the array throws.
     */
    private JsonObject instalment(int id) {
        return backend.data().getAsJsonArray("feeRecords").get(0).getAsJsonObject().getAsJsonArray("instalments").get(id - 1).getAsJsonObject();
    }

    @Test
    public void aStudentsInstalmentsAreFilteredAndReminded() {
        StudentPaymentDetailsActivity details = openRavi();
        // The figures show that due counts only instalments whose date has passed: of 4500, 1500
        // is paid and 1500 is overdue, and the last 1500 falls on the 2040 date below, so it is
        // not yet due.
        assertEquals("Total ₹4500.00, paid ₹1500.00, due ₹1500.00", details.tv_student_summary.getText().toString());
        assertEquals("Paid (due on 10 Jan 2024)", status(details, 0));
        assertEquals("Overdue since 10 Feb 2024", status(details, 1));
        assertEquals("Due on 10 Mar 2040", status(details, 2));

        click(details.tv_filter);
        // Filter item 1 leaves one row, and the reminder below is stored for instalment 2, so that
        // row is the overdue instalment.
        clickDialogItem(1);
        assertEquals(1, details.rv_transactions.getAdapter().getItemCount());
        click(row(details.rv_transactions, 0));
        // Item 1 of a row's dialog sends a reminder, and the stored reminder carries the
        // instalment's id.
        clickDialogItem(1);
        assertEquals("Reminder sent successfully !!", shownMessage(details));
        assertEquals(2, backend.data().getAsJsonArray("feeReminders").get(0).getAsJsonObject().get("instalmentId").getAsInt());

        // The premium flag is turned off in preferences while the screen is already open, and the
        // refusal that follows shows the plan is checked when a reminder is sent.
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit()
                .putInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", 0).commit();
        click(row(details.rv_transactions, 0));
        clickDialogItem(1);
        assertEquals("This needs the premium plan", shownMessage(details));
        // The refused reminder stores nothing, so the store still holds only the one sent before.
        assertEquals(1, backend.data().getAsJsonArray("feeReminders").size());
    }

    @Test
    public void anInstalmentDueTodayIsNotOverdue() {
        // Moving instalment 3's due date to today before the screen loads tests the boundary: a
        // date equal to today shows as "Due on", not as overdue.
        instalment(3).addProperty("dueDate", LocalDate.now().toString());
        StudentPaymentDetailsActivity details = openRavi();
        assertTrue(status(details, 2), status(details, 2).startsWith("Due on "));
    }

    @Test
    public void aPaymentIsRecordedOnce() {
        StudentPaymentDetailsActivity details = openRavi();
        // Row 1 is instalment 2, the overdue one, and dialog item 0 starts the record-payment
        // screen, whose intent is kept to pair with its result.
        click(row(details.rv_transactions, 1));
        clickDialogItem(0);
        Intent recordIntent = next(details);
        RecordPaymentActivity record = start(RecordPaymentActivity.class, recordIntent);
        record.sp_payment_mode.setSelection(1);
        // Idling the main looper lets the spinner's pending selection callback run, so the mode
        // label is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cheque", record.tv_select_payment_mode.getText().toString());
        record.et_remarks.setText("Cheque 4411");
        record.cb_send_sms.setChecked(true);
        click(record.findViewById(R.id.btn_done));
        assertEquals("Payment recorded; the student is told", ShadowToast.getTextOfLatestToast());
        assertEquals(1, instalment(2).get("isPaid").getAsInt());
        assertEquals("Cheque", instalment(2).get("paymentMode").getAsString());
        // Index 1 is the second stored payment; the list held one payment already, since its size
        // is 2 after this single record.
        JsonObject payment = backend.data().getAsJsonArray("feePayments").get(1).getAsJsonObject();
        assertEquals("Cheque 4411", payment.get("remarks").getAsString());
        assertEquals(1, payment.get("sendSMS").getAsInt());

        // Handing the record screen's result back makes the details screen reload: paid rises by
        // 1500 to 3000, and due falls to 0 because the only overdue instalment is now paid.
        shadowOf(details).receiveResult(recordIntent, Activity.RESULT_OK, shadowOf(record).getResultIntent());
        assertEquals("Total ₹4500.00, paid ₹3000.00, due ₹0.00", details.tv_student_summary.getText().toString());

        // Reopening the record screen with the same intent and pressing done again is refused, and
        // nothing more is stored, so the payments stay at 2.
        RecordPaymentActivity again = start(RecordPaymentActivity.class, recordIntent);
        click(again.findViewById(R.id.btn_done));
        assertEquals("This instalment is paid already", shownMessage(again));
        assertEquals(2, backend.data().getAsJsonArray("feePayments").size());
    }
}
