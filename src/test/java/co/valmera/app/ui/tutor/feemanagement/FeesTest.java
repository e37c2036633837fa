/*
 * Drives the tutor's fees screen, PaymentsActivity, reached from login through the drawer's Fees
 * entry; its pager holds unpaid, upcoming, paid and students tabs. Tests fetch a tab's fragment
 * from the pager adapter, act on its rows and dialogs, and check the summary lines, the intents
 * started and the reminder or payment records in the backend data. Some tests change the stored
 * user or session first, an expired token or premiumStatus 0, to see how the screen copes.
 */
package co.valmera.app.ui.tutor.feemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.list.BellaViaFragment;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The fees screen of a tutor: its tabs of unpaid, upcoming and paid instalments and of students,
 * the tutors whose fees it shows, searches and reminders.
 */
@RunWith(RobolectricTestRunner.class)
public class FeesTest extends AppTestBase {

    private PaymentsActivity openFees() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        return start(PaymentsActivity.class, openDrawerOption(home, "Fees"));
    }

    /**
     * Setting the current item and idling the looper lets the pager create the fragment before it
     * is fetched. The cast is unchecked, so the caller's declared type picks T, and a wrong type
     * fails with ClassCastException at the assignment.
     */
    private static <T> T tab(PaymentsActivity fees, int position) {
        fees.view_pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked") T fragment = (T) PaymentsActivity.getPagerAdapter(fees).getFragment(position);
        return fragment;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonArray reminders() {
        return backend.data().getAsJsonArray("feeReminders");
    }

    @Test
    public void tutorPicksWhoseFeesTheScreenShows() {
        PaymentsActivity fees = openFees();
        assertEquals(4, PaymentsActivity.getPagerAdapter(fees).getCount());
        assertEquals("Students", PaymentsActivity.getPagerAdapter(fees).getPageTitle(3).toString());

        click(fees.tv_caretaker);
        clickDialogItem(0);
        assertEquals("Fees of Asha Rao", fees.tv_caretaker.getText().toString());
        // Choosing the first caretaker entry stores -1 as caretakerTutorId along with the label.
        assertEquals(-1, fees.caretakerTutorId);

        click(fees.fab_add_record);
        Intent record = next(fees);
        assertEquals(FeeRecordActivity.class.getName(), record.getComponent().getClassName());
        // The default of 0 gives this check meaning: -1 can only come from the extra the screen
        // put on the intent.
        assertEquals(-1, record.getIntExtra(PaymentsActivity.CARETAKER_TUTOR_ID, 0));
        fees.toolbar.getMenu().performIdentifierAction(R.id.action_payment_settings, 0);
        assertEquals(PaymentSettingsActivity.class.getName(), next(fees).getComponent().getClassName());
    }

    @Test
    public void unpaidInstalmentsAreSearchedAndReminded() throws Exception {
        PaymentsActivity fees = openFees();
        UnpaidFragment unpaid = (UnpaidFragment) PaymentsActivity.getPagerAdapter(fees).getFragment(0);
        // Two students owe ₹3500 in all; the search below leaves one owing ₹2000, so the other
        // owes ₹1500, and the summary switches to the singular.
        assertEquals("₹3500.00, 2 students", unpaid.tv_summary.getText().toString());
        assertEquals("Ravi Kumar", text(row(unpaid.rv_transactions, 0), R.id.tv_student_name));

        click(unpaid.tv_search);
        assertEquals(View.VISIBLE, fees.ll_search.getVisibility());
        fees.search_view.setQuery("anu", false);
        // Filtering completes later, so await holds until the adapter shows one item before the
        // summary is read.
        await(() -> unpaid.adapter.getItemCount() == 1);
        assertEquals("₹2000.00, 1 student", unpaid.tv_summary.getText().toString());
        assertEquals(1, unpaid.adapter.getItemCount());

        click(row(unpaid.rv_transactions, 0));
        // Dialog item 0 sends the reminder, which the backend stores as instalment 4 of student
        // 22.
        clickDialogItem(0);
        assertEquals("Reminder sent successfully !!", shownMessage(fees));
        JsonObject reminder = reminders().get(0).getAsJsonObject();
        assertEquals(4, reminder.get("instalmentId").getAsInt());
        assertEquals(22, reminder.get("studentId").getAsInt());
    }

    @Test
    public void aTabLoadsAgainOnceAnExpiredSessionIsRenewed() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        // The token is spoiled before the fees screen opens, so its first load meets an expired
        // session; the tab must still show the same totals and both rows.
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit()
                .putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        PaymentsActivity fees = start(PaymentsActivity.class, openDrawerOption(home, "Fees"));
        UnpaidFragment unpaid = (UnpaidFragment) PaymentsActivity.getPagerAdapter(fees).getFragment(0);
        assertEquals("₹3500.00, 2 students", unpaid.tv_summary.getText().toString());
        assertEquals(2, unpaid.adapter.getItemCount());
    }

    @Test
    public void onlyAPremiumTutorSendsReminders() {
        // With premiumStatus 0 the reminder choice shows the premium message and no reminder is
        // stored.
        backend.findUser("9876543210").addProperty("premiumStatus", 0);
        UnpaidFragment unpaid = (UnpaidFragment) PaymentsActivity.getPagerAdapter(openFees()).getFragment(0);
        click(row(unpaid.rv_transactions, 0));
        clickDialogItem(0);
        assertEquals("This needs the premium plan", shownMessage(unpaid.getActivity()));
        assertEquals(0, reminders().size());
    }

    @Test
    public void upcomingInstalmentsAreRemindedAhead() {
        PaymentsActivity fees = openFees();
        UpcomingFragment upcoming = tab(fees, 1);
        assertEquals("₹3500.00, 2 students", upcoming.tv_summary.getText().toString());
        assertEquals("Due on 10 Mar 2040", text(row(upcoming.rv_transactions, 0), R.id.tv_due_date));

        // On the upcoming tab, item 0 of the first row's dialog reminds instalment 3, and item 1
        // of the second row's dialog opens that student's payment details.
        click(row(upcoming.rv_transactions, 0));
        clickDialogItem(0);
        assertEquals(3, reminders().get(0).getAsJsonObject().get("instalmentId").getAsInt());
        click(row(upcoming.rv_transactions, 1));
        clickDialogItem(1);
        Intent details = next(fees);
        assertEquals(StudentPaymentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Anu Kumar", ((StudentBaseModel) details.getParcelableExtra(StudentPaymentDetailsActivity.PARAM_STUDENT)).getName());
    }

    @Test
    public void paidInstalmentsOpenTheirStudent() {
        PaymentsActivity fees = openFees();
        PaidFragment paid = tab(fees, 2);
        assertEquals("₹1500.00, 1 student", paid.tv_summary.getText().toString());
        assertEquals("Paid on 09 Jan 2024 (Cash)", text(row(paid.rv_transactions, 0), R.id.tv_due_date));

        // a payment recorded meanwhile shows once the list is pulled down
        JsonObject instalment = backend.data().getAsJsonArray("feeRecords").get(1).getAsJsonObject()
                .getAsJsonArray("instalments").get(0).getAsJsonObject();
        // Marking the second record's first instalment paid adds a second student to the paid tab,
        // taking the summary from ₹1500 for one student to ₹3500 for two.
        instalment.addProperty("isPaid", 1);
        instalment.addProperty("paidOn", "2024-03-02");
        instalment.addProperty("paymentMode", "Cheque");
        paid.swipe_refresh_layout.setRefreshing(true);
        // The refresh listener is invoked directly, with the layout already set refreshing, so the
        // reload runs without a swipe gesture.
        new feepaid.ui.PaidRefreshListener(paid).onRefresh();
        assertEquals("₹3500.00, 2 students", paid.tv_summary.getText().toString());

        click(row(paid.rv_transactions, 0));
        Intent details = next(fees);
        // After the refresh, row 0 belongs to student 21.
        assertEquals(21, ((StudentBaseModel) details.getParcelableExtra(StudentPaymentDetailsActivity.PARAM_STUDENT)).getStudentId());
    }

    @Test
    public void studentsTabListsTheTutorsStudents() {
        PaymentsActivity fees = openFees();
        BellaViaFragment students = tab(fees, 3);
        assertEquals(2, students.adapter.getItemCount());
        assertEquals("Anu Kumar", text(row(students.rv_students, 1), R.id.tv_student_name));

        click(row(students.rv_students, 1));
        Intent details = next(fees);
        assertEquals(22, ((StudentBaseModel) details.getParcelableExtra(StudentPaymentDetailsActivity.PARAM_STUDENT)).getStudentId());
        // Opening a student also leaves the tab reporting hasLoadedData as true.
        assertTrue(students.hasLoadedData());
    }

    @Test
    public void batchFilterOffersTheTutorsClassroomBatches() {
        PaymentsActivity fees = openFees();
        UnpaidFragment unpaid = tab(fees, 0);
        click(unpaid.tv_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        // Select-all then apply must store both classroom batches, 1 and 2; comparing as a HashSet
        // ignores their order.
        click(filter.findViewById(R.id.tv_select_all));
        click(filter.findViewById(R.id.btn_apply));
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), fees.selectedBatchIds);
    }
}
