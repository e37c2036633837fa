/*
 * Drives the enquiry list screen under Robolectric against the backend data from EnquiryTestBase.
 * Each test opens the list for a login, acts on its views, then checks the rows shown, the intent
 * the list starts, or the backend records. A child screen is started from the list's intent, and
 * its result is handed back with receiveResult before the main looper is idled so the list can
 * react.
 */
package co.valmera.app.ui.tutor.enquiry.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import co.valmera.app.ui.tutor.enquiry.EnquiryTestBase;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The enquiry list, a page at a time, searched, sorted, and acted on in bulk.
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiriesTest extends EnquiryTestBase {

    @Test
    public void tutorPagesSearchesSortsAndAssignsTheirEnquiries() throws InterruptedException {
        // Thirty more enquiries for tutor 11 push the list past one page; ids run 100 to 129 and
        // mobiles 9000000010 to 9000000039, so every added row is distinct.
        for (int i = 0; i < 30; i++) {
            JsonObject enquiry = new JsonObject();
            enquiry.addProperty("id", 100 + i);
            enquiry.addProperty("tutorId", 11);
            enquiry.addProperty("name", "Walk-in " + i);
            enquiry.addProperty("mobile", "90000000" + (10 + i));
            enquiry.addProperty("status", "open");
            enquiry.addProperty("createdAt", "2020-01-01 10:00:00");
            backend.data().getAsJsonArray("enquiries").add(enquiry);
        }
        EnquiriesActivity list = openEnquiries("9876543210");
        // The count covers all 33, the three already present plus the thirty added, although only
        // 30 rows are loaded at first.
        assertEquals("33 enquiries", list.tv_enquiry_count.getText().toString());
        assertEquals(Arrays.asList("Arjun Das", "Pooja Nair", "Kiran Mehta"), names(list).subList(0, 3));
        assertEquals(30, names(list).size());
        assertEquals("demo at 04:00 PM Dec 01, 2024 (overdue)",
                ((android.widget.TextView) row(list.rv_enquiries, 0).findViewById(co.nedstark.icsa.R.id.tv_followup)).getText().toString());
        // Binding the last loaded row, position 29, brings in the next page, so all 33 names are
        // then present.
        row(list.rv_enquiries, 29);
        assertEquals(33, names(list).size());

        list.sv_enquiries.setQuery("pooja", false);
        // The search result arrives later, so the loop polls up to 50 times, 50 ms apart (2.5 s at
        // most), idling the looper until one name remains.
        for (int i = 0; i < 50 && names(list).size() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("Pooja Nair"), names(list));
        // Clearing the query restores the full list, so the sort below works on every enquiry
        // rather than on the search result.
        list.sv_enquiries.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();

        click(list.tv_sort);
        chooseItem(2);
        assertEquals(Arrays.asList("Arjun Das", "Kiran Mehta", "Pooja Nair"), names(list).subList(0, 3));

        click(list.tv_assign);
        assertEquals(list.getString(co.nedstark.icsa.R.string.enquiry_select_first), snackbar(list));
        // Rows 0 and 2 of the sorted list hold enquiries 3 and 2, which is why the SMS intent
        // carries {3, 2} in that order.
        click(row(list.rv_enquiries, 0).findViewById(co.nedstark.icsa.R.id.cb_select));
        click(row(list.rv_enquiries, 2).findViewById(co.nedstark.icsa.R.id.cb_select));
        click(list.tv_send_sms);
        Intent sms = next(list);
        assertEquals("co.valmera.app.ui.tutor.composemessage.CreateMessageActivity", sms.getComponent().getClassName());
        assertTrue(Arrays.equals(new int[]{3, 2}, sms.getIntArrayExtra(EnquiriesActivity.PARAM_ENQUIRY_IDS)));

        click(list.tv_assign);
        Intent assignIntent = next(list);
        AssignLeadActivity assign = start(AssignLeadActivity.class, assignIntent);
        assertEquals(2, assign.lv_tutors.getCount());
        assign.lv_tutors.setItemChecked(1, true);
        click(assign.findViewById(co.nedstark.icsa.R.id.tv_assign));
        // Enquiries 3 and 2 take the lead at tutor list position 1, which these checks show is 12;
        // unselected enquiry 1 keeps 11.
        assertEquals(12, record("enquiries", 3).get("assignedLead").getAsInt());
        assertEquals(12, record("enquiries", 2).get("assignedLead").getAsInt());
        assertEquals(11, record("enquiries", 1).get("assignedLead").getAsInt());
        shadowOf(list).receiveResult(assignIntent, Activity.RESULT_OK, shadowOf(assign).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the assign screen returns OK, the list must drop its selection and uncheck
        // select-all.
        assertTrue(!list.cb_select_all.isChecked() && EnquiriesActivity.getSelectedEnquiries(list).isEmpty());
    }

    @Test
    public void caretakersListStaysOnTheirTutorWhenTheSessionIsRenewed() {
        EnquiriesActivity list = openEnquiries("9876543210");
        click(list.ll_caretaker);
        chooseItem(1);
        assertEquals(Arrays.asList("Sneha Iyer"), names(list));

        // Replacing the stored access token makes the next request meet an expired session; the
        // re-sort must still return only the caretaker's one enquiry.
        RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", 0).edit()
                .putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        click(list.tv_sort);
        chooseItem(1);
        assertEquals(Arrays.asList("Sneha Iyer"), names(list));
    }

    @Test
    public void aResortedListSendsToTheEnquiriesSelectedInIt() {
        EnquiriesActivity list = openEnquiries("9876543210");
        // With no enquiries added the list holds three, so select-all picks three; sorting
        // reorders the rows, yet the SMS intent must still carry all three ids.
        click(list.cb_select_all);
        click(list.tv_sort);
        chooseItem(2);
        click(list.tv_send_sms);
        assertEquals(3, next(list).getIntArrayExtra(EnquiriesActivity.PARAM_ENQUIRY_IDS).length);
    }
}
