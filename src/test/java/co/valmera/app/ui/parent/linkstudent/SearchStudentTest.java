/*
 * Robolectric tests of a parent linking a child through SearchStudentActivity, opened from the
 * parent home's drawer. findAndConfirmKiran adds an unlinked student to the backend, searches for
 * them, confirms the match, and puts the OtpActivity intent into an array slot, because the method
 * already returns the search screen. The OTP result is delivered back to the search screen by
 * hand. A correct code adds the student to the parent's children and opens the parent home for
 * that child, while a wrong one shows an error and links nobody. A two-letter query lists nobody,
 * and a query with a space is refused with a toast.
 */
package co.valmera.app.ui.parent.linkstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A parent links a child from the side drawer: search, confirm, the OTP sent to the student, link.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchStudentTest extends AppTestBase {

    /**
     * Finds Kiran from the parent's drawer, confirms, and returns the OTP screen's intent.
     */
    private SearchStudentActivity findAndConfirmKiran(Intent[] otpIntent) throws InterruptedException {
        // a student who signed up with no parent linked yet
        backend.data().getAsJsonArray("users").add(com.google.gson.JsonParser.parseString(
                "{\"id\": 203, \"name\": \"Kiran Rao\", \"mobile\": \"9876500006\", \"type\": 2, \"signedUp\": 1, \"studentId\": 23}"));
        // The parent's login starts their home, and the drawer option gives the search screen's
        // intent.
        ParentHomeActivity home = start(ParentHomeActivity.class, logIn("9876500002"));
        SearchStudentActivity search = start(SearchStudentActivity.class, openDrawerOption(home, "Link a child"));
        // The query is set without being submitted, and the results are read only after
        // afterTyping.
        search.search_view.setQuery("kiran", false);
        afterTyping();
        assertEquals(1, search.adapter.getItemCount());
        // The list is given a size so that its first row exists and can be clicked.
        search.rv_students.layout(0, 0, 400, 400);
        click(search.rv_students.getChildAt(0));
        // Confirming sends a code to the student's number, and the next intent carries that number
        // as the OTP screen's identifier.
        click(((AlertDialog) search.confirmDialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        otpIntent[0] = next(search);
        assertEquals("9876500006", otpIntent[0].getStringExtra(OtpActivity.PARAM_IDENTIFIER));
        return search;
    }

    @Test
    public void parentLinksAChildWithTheOtpSentToTheStudent() throws Exception {
        // A one-slot array lets the helper hand back the OTP intent alongside the activity it
        // returns.
        Intent[] otpIntent = new Intent[1];
        SearchStudentActivity search = findAndConfirmKiran(otpIntent);
        OtpActivity otp = start(OtpActivity.class, otpIntent[0]);
        // The code is read from whatever the backend sent to the student, so no fixed value is
        // needed.
        otp.et_otp.setText(backend.lastOtpSentTo("9876500006"));
        click(otp.findViewById(R.id.btn_submit));
        // The OTP result is returned to the search screen under the same intent that started the
        // OTP screen.
        shadowOf(search).receiveResult(otpIntent[0], Activity.RESULT_OK, shadowOf(otp).getResultIntent());

        JsonArray children = backend.findUser("9876500002").getAsJsonArray("children");
        // The parent had two children, and the new one is appended third with student id 23.
        assertEquals(3, children.size());
        assertEquals(23, children.get(2).getAsJsonObject().get("id").getAsInt());
        // Linking then starts the parent home for the new child, whose name shows as the toolbar
        // subtitle.
        ParentHomeActivity kiransHome = start(ParentHomeActivity.class, next(search));
        assertEquals("Kiran Rao", kiransHome.toolbar.getSubtitle().toString());
        assertEquals(3, kiransHome.childrenAdapter.getItemCount());
    }

    @Test
    public void aWrongOtpOrAShortSearchLinksNobody() throws Exception {
        Intent[] otpIntent = new Intent[1];
        SearchStudentActivity search = findAndConfirmKiran(otpIntent);
        // A result with a wrong code is delivered directly, without going through the OTP screen.
        shadowOf(search).receiveResult(otpIntent[0], Activity.RESULT_OK, new Intent().putExtra(OtpActivity.PARAM_OTP, "wrong"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The OTP is not correct", ((TextView) search.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(2, backend.findUser("9876500002").getAsJsonArray("children").size());
        // No home is started and the parent still has two children.
        assertNull(next(search));

        search.search_view.setQuery("ki", false);
        afterTyping();
        // A two-letter query lists nobody.
        assertEquals(0, search.adapter.getItemCount());
        search.search_view.setQuery("ki ran", false);
        afterTyping();
        // A space counts as not alphanumeric, so this query is refused with a toast.
        assertEquals("Name/number only alpha-numeric !!", ShadowToast.getTextOfLatestToast());
    }
}
