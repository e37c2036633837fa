/*
 * Walks the fee settings reached from the fees screen's menu: caretaker lists and reminder
 * switches on their own screens, and the fee structures list with its add, edit and delete paths.
 * Structures are edited on StructureInstallmentsActivity, which starts EditInstallmentActivity for
 * each instalment and receives its result by hand. Checks read screen texts and the feeSettings
 * and feeStructures arrays in the backend data. One test clears premium to see caretakers refused.
 */
package co.valmera.app.ui.tutor.feemanagement.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The fee settings: caretakers, reminders, and the fee structures with their instalments.
 */
@RunWith(RobolectricTestRunner.class)
public class FeeSettingsTest extends AppTestBase {

    private PaymentSettingsActivity openSettings() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        PaymentsActivity fees = start(PaymentsActivity.class, openDrawerOption(home, "Fees"));
        // The settings screen is reached through the toolbar menu action rather than a view click.
        fees.toolbar.getMenu().performIdentifierAction(R.id.action_payment_settings, 0);
        return start(PaymentSettingsActivity.class, next(fees));
    }

    private StructuresSettingsActivity openStructures() {
        // Each call logs in again and walks home, fees, settings and structures afresh.
        PaymentSettingsActivity settings = openSettings();
        click(settings.tv_structures);
        return start(StructuresSettingsActivity.class, next(settings));
    }

    private static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private JsonArray structures() {
        return backend.data().getAsJsonArray("feeStructures");
    }

    @Test
    public void caretakersAndRemindersAreSet() {
        PaymentSettingsActivity settings = openSettings();
        click(settings.tv_caretakers);
        CaretakerSettingsActivity caretakers = start(CaretakerSettingsActivity.class, next(settings));
        // Each label shows a caretaker as name with mobile in brackets: one list for fees, one for
        // enquiries.
        assertEquals("Kiran Das (9876500009)", caretakers.tv_fee_caretakers.getText().toString());
        assertEquals("Sara Thomas (9876500010)", caretakers.tv_enquiry_caretakers.getText().toString());
        click(caretakers.tv_add_caretaker);
        assertEquals(AddStudentFromContactsActivity.class.getName(), next(caretakers).getComponent().getClassName());

        click(settings.tv_notifications);
        PaymentNotificationsActivity notifications = start(PaymentNotificationsActivity.class, next(settings));
        assertTrue(notifications.switch_one_day.isChecked() && !notifications.switch_three_days.isChecked());
        notifications.switch_three_days.setChecked(true);
        notifications.switch_seven_days.setChecked(false);
        click(notifications.findViewById(R.id.btn_save));
        assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
        // The switches are stored under their day counts, "3" and "7", as 1 for on and 0 for off.
        JsonObject saved = backend.data().getAsJsonArray("feeSettings").get(0).getAsJsonObject().getAsJsonObject("notifications");
        assertEquals(1, saved.get("3").getAsInt());
        assertEquals(0, saved.get("7").getAsInt());

        // A fresh settings screen is opened after premiumStatus is cleared, and its caretakers
        // option is refused with the premium message.
        backend.findUser("9876543210").addProperty("premiumStatus", 0);
        PaymentSettingsActivity free = openSettings();
        click(free.tv_caretakers);
        assertEquals("This needs the premium plan", shownMessage(free));
    }

    @Test
    public void aStructureIsDeletedByItsId() {
        StructuresSettingsActivity structuresScreen = openStructures();
        assertEquals("₹3000.00 in 2 instalments", ((TextView) row(structuresScreen.rv_structures, 0)
                .findViewById(R.id.tv_structure_amount)).getText().toString());

        // Removing the structure from the backend first makes the delete fail, which must show the
        // error and keep the row in the screen's list.
        JsonObject structure = structures().remove(0).getAsJsonObject();
        click(row(structuresScreen.rv_structures, 0).findViewById(R.id.tv_delete));
        confirm();
        assertEquals("No such fee structure", shownMessage(structuresScreen));
        assertEquals(1, structuresScreen.structures.size());

        structures().add(structure);
        // Once the structure is put back, the same row's delete succeeds, emptying both the
        // backend array and the screen's list.
        click(row(structuresScreen.rv_structures, 0).findViewById(R.id.tv_delete));
        confirm();
        assertEquals(0, structures().size());
        assertEquals(0, structuresScreen.structures.size());
    }

    @Test
    public void aStructureIsMadeOfInstalments() {
        StructuresSettingsActivity structuresScreen = openStructures();
        click(structuresScreen.tv_add_structure);
        Intent newIntent = next(structuresScreen);
        StructureInstallmentsActivity structure = start(StructureInstallmentsActivity.class, newIntent);
        // Saving checks the name first, then that at least one instalment exists, each with its
        // own message.
        click(structure.findViewById(R.id.btn_save));
        assertEquals("Enter a name", shownMessage(structure));
        structure.et_structure_name.setText("Science yearly");
        click(structure.findViewById(R.id.btn_save));
        assertEquals("Add an instalment", shownMessage(structure));

        click(structure.findViewById(R.id.tv_add_instalment));
        Intent instalmentIntent = next(structure);
        EditInstallmentActivity instalment = start(EditInstallmentActivity.class, instalmentIntent);
        // An empty amount and a lone dot are both refused.
        click(instalment.findViewById(R.id.btn_done));
        assertEquals("Enter an amount", shownMessage(instalment));
        instalment.et_amount.setText(".");
        click(instalment.findViewById(R.id.btn_done));
        assertEquals("Enter an amount", shownMessage(instalment));
        instalment.et_amount.setText("5000");
        click(instalment.findViewById(R.id.btn_done));
        shadowOf(structure).receiveResult(instalmentIntent, Activity.RESULT_OK, shadowOf(instalment).getResultIntent());
        // With no offset entered, the instalment is listed at 0 days after joining.
        assertEquals("₹5000.00, 0 days after joining", ((TextView) structure.ll_instalments.getChildAt(0)).getText().toString());

        structure.switch_auto_structure.setChecked(true);
        click(structure.findViewById(R.id.btn_save));
        // One structure existed before, so the new one sits at index 1; its amount equals its
        // single ₹5000 instalment, and the switch is stored as autoStructure 1.
        JsonObject created = structures().get(1).getAsJsonObject();
        assertEquals("Science yearly", created.get("name").getAsString());
        assertEquals(5000, created.get("amount").getAsInt());
        assertEquals(1, created.get("autoStructure").getAsInt());
        // The save is followed by a dialog whose positive button finishes the screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(structure.isFinishing());

        // The result carries no data; receiving OK is enough for the list to reload and show both
        // structures.
        shadowOf(structuresScreen).receiveResult(newIntent, Activity.RESULT_OK, null);
        assertEquals(2, structuresScreen.structures.size());
        click(row(structuresScreen.rv_structures, 0).findViewById(R.id.tv_edit));
        StructureInstallmentsActivity edit = start(StructureInstallmentsActivity.class, next(structuresScreen));
        // Editing row 0 and saving renames structure 0 in the backend and finishes the screen.
        edit.et_structure_name.setText("Maths monthly (2027)");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("Maths monthly (2027)", structures().get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(edit.isFinishing());
    }
}
