/*
 * Covers a tutor's fee records in two flows. In one, FeeRecordActivity builds a new record from a
 * fee structure and the students that StudentListActivity returns, and
 * PaymentsInstallmentsActivity saves it. In the other, a saved record is reached through a
 * student's payment details; its instalments are edited on AddEditInstallmentActivity or deleted,
 * and their receipts downloaded. Child screens start from the intent each screen fires, and
 * results are passed back by hand with receiveResult. Checks read screen texts and the feeRecords
 * array in the backend data.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.payments.feerecord.FeeRecord;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.addedit.AddEditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tutor's fee records: started from a structure for students picked from the list, and their
 * instalments edited, deleted and their receipts downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FeeRecordTest extends AppTestBase {

    private FeeRecordActivity openNewRecord() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        PaymentsActivity fees = start(PaymentsActivity.class, openDrawerOption(home, "Fees"));
        click(fees.fab_add_record);
        return start(FeeRecordActivity.class, next(fees));
    }

    /**
     * The latest dialog must be an androidx AlertDialog or the cast fails; its positive button
     * accepts the prompt.
     */
    private static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private JsonObject record(int index) {
        return backend.data().getAsJsonArray("feeRecords").get(index).getAsJsonObject();
    }

    /**
     * The instalments screen of a saved record, from the student's payments.
     */
    private PaymentsInstallmentsActivity openRecord(StudentBaseModel student) {
        start(HomeActivity.class, logIn("9876543210"));
        StudentPaymentDetailsActivity details = start(StudentPaymentDetailsActivity.class,
                StudentPaymentDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), student, -1));
        // Row 0 of the student's transactions is the record whose instalments are opened.
        click(row(details.rv_transactions, 0).findViewById(R.id.tv_instalments));
        return start(PaymentsInstallmentsActivity.class, next(details));
    }

    @Test
    public void studentsArePickedFromTheSearchedList() throws Exception {
        FeeRecordActivity feeRecord = openNewRecord();
        click(feeRecord.tv_students);
        StudentListActivity list = start(StudentListActivity.class, next(feeRecord));
        assertEquals(3, list.adapter.getItemCount());

        // Done with nothing ticked is refused with a message; the search for "im" then narrows
        // three students to one, student 41, who is ticked and returned.
        click(list.btn_done);
        assertEquals("Select students", shownMessage(list));
        click(list.tv_search);
        list.search_view.setQuery("im", false);
        await(() -> list.adapter.getItemCount() == 1);
        assertEquals(1, list.adapter.getItemCount());
        click(row(list.rv_students, 0));
        click(list.btn_done);
        // The pick is read from the result intent, as the record screen would receive it.
        ArrayList<StudentBaseModel> picked = shadowOf(list).getResultIntent().getParcelableArrayListExtra(StudentListActivity.PARAM_STUDENTS);
        assertEquals(41, picked.get(0).getStudentId());
    }

    @Test
    public void aRecordMadeFromAStructureIsCreatedForTheStudents() {
        FeeRecordActivity feeRecord = openNewRecord();
        // Next is refused until a structure is chosen.
        click(feeRecord.btn_next);
        assertEquals("Select a fee structure", shownMessage(feeRecord));
        click(feeRecord.tv_fee_structure);
        clickDialogItem(0);
        assertEquals("Maths monthly (₹3000.00)", feeRecord.tv_fee_structure.getText().toString());

        click(feeRecord.tv_students);
        Intent pick = next(feeRecord);
        ArrayList<StudentBaseModel> students = new ArrayList<>();
        students.add(new StudentBaseModel(41, "Imran Ali"));
        // The student list screen is skipped: a result holding one student is built here and
        // delivered directly, and the label reports it in the singular.
        shadowOf(feeRecord).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(StudentListActivity.PARAM_STUDENTS, students));
        assertEquals("1 student", feeRecord.tv_students.getText().toString());
        click(feeRecord.btn_next);
        Intent instalmentsIntent = next(feeRecord);
        FeeRecord record = instalmentsIntent.getParcelableExtra(PaymentsInstallmentsActivity.PARAM_FEE_RECORD);
        // The structure's instalments fall due today and 30 days later, so instalment 1 is dated
        // today plus 30, and instalment 0, checked after saving, today.
        assertEquals(LocalDate.now().plusDays(30).toString(), record.getInstalments().get(1).getDueDate());

        PaymentsInstallmentsActivity instalments = start(PaymentsInstallmentsActivity.class, instalmentsIntent);
        assertEquals(2, PaymentsInstallmentsActivity.getAdapter(instalments).getItemCount());
        click(instalments.btn_save);
        // Two records exist beforehand, so the new one lands at index 2, and the screen finishes
        // after the save.
        JsonObject created = record(2);
        assertEquals(41, created.get("studentId").getAsInt());
        assertEquals(2, created.getAsJsonArray("instalments").size());
        assertEquals(LocalDate.now().toString(), created.getAsJsonArray("instalments").get(0).getAsJsonObject().get("dueDate").getAsString());
        assertTrue(instalments.isFinishing());
    }

    @Test
    public void instalmentsAreEditedWithTheirTaxAndReceiptsDownloaded() {
        PaymentsInstallmentsActivity instalments = openRecord(new StudentBaseModel(21, "Ravi Kumar"));
        // Paid ₹1770 is the ₹1500 paid share, 4500 minus the unpaid 3000, with 18% tax added: 1500
        // × 1.18.
        assertEquals("Total ₹4500.00, paid ₹1770.00 (with tax), unpaid ₹3000.00", instalments.tv_record_amounts.getText().toString());

        // Storage permission is granted first, then the service intent started for row 0 is
        // checked; its download URL ends with the receipt path for instalment 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(instalments.rv_instalments, 0).findViewById(R.id.tv_download));
        Intent download = shadowOf(instalments).getNextStartedService();
        assertTrue(download.getBundleExtra("param_bundle").getString("param_download_url").endsWith("/fees/receipt/1"));

        click(row(instalments.rv_instalments, 1).findViewById(R.id.tv_edit));
        Intent editIntent = next(instalments);
        AddEditInstallmentActivity edit = start(AddEditInstallmentActivity.class, editIntent);
        assertEquals("1770.00", edit.tv_total_amount.getText().toString());
        // A lone dot and an empty field are both rejected with the same message before any amount
        // is accepted.
        edit.et_amount.setText(".");
        click(edit.findViewById(R.id.btn_done));
        assertEquals("Enter an amount", shownMessage(edit));
        edit.et_amount.setText("");
        click(edit.findViewById(R.id.btn_done));
        assertEquals("Enter an amount", shownMessage(edit));
        edit.et_amount.setText("1200");
        // Tax follows the same 18% rate: 1200 × 0.18 = 216.00.
        assertEquals("216.00", edit.tv_tax_amount.getText().toString());
        click(edit.findViewById(R.id.btn_done));
        shadowOf(instalments).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        click(instalments.btn_save);
        // Only the amount changed: instalment 1 keeps its remarks and instalment 0 stays paid.
        JsonArray saved = record(0).getAsJsonArray("instalments");
        assertEquals(1200, saved.get(1).getAsJsonObject().get("instalmentAmount").getAsInt());
        assertEquals("February", saved.get(1).getAsJsonObject().get("remarks").getAsString());
        assertEquals(1, saved.get(0).getAsJsonObject().get("isPaid").getAsInt());
        // The record total follows the edit: 4500 − 1500 + 1200 = 4200, since the edited
        // instalment was 1500 before tax (1770 / 1.18).
        assertEquals(4200, record(0).get("discountedAmount").getAsInt());
    }

    @Test
    public void instalmentsAndRecordsAreDeleted() {
        PaymentsInstallmentsActivity instalments = openRecord(new StudentBaseModel(22, "Anu Kumar"));
        // Deleting one of two instalments succeeds; deleting the last one is refused with a toast,
        // so one remains.
        click(row(instalments.rv_instalments, 1).findViewById(R.id.tv_delete));
        confirm();
        assertEquals(1, PaymentsInstallmentsActivity.getAdapter(instalments).getItemCount());
        click(row(instalments.rv_instalments, 0).findViewById(R.id.tv_delete));
        confirm();
        assertEquals(1, PaymentsInstallmentsActivity.getAdapter(instalments).getItemCount());
        assertEquals("Minimum 1 instalment required !!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        click(instalments.tv_delete_record);
        confirm();
        // Deleting the whole record leaves one record in the backend and disables the delete
        // control.
        assertEquals(1, backend.data().getAsJsonArray("feeRecords").size());
        assertFalse(((TextView) instalments.tv_delete_record).isEnabled());
    }
}
