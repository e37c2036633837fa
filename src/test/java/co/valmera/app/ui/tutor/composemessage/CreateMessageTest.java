/*
 * Covers the tutor's message composer. The first test sends a broadcast to students picked from a
 * batch, with a file attached. The second sends an SMS to an enquirer, paid from the SMS balance.
 * Each picker and file result is passed back by hand through receiveResult, and the main looper is
 * idled wherever a snackbar or loaded list must appear first. The results are read from the
 * backend's broadcasts, files, smsOutbox and sms records.
 */
package co.valmera.app.ui.tutor.composemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.tutor.composemessage.selectstudents.SelectStudentFromBatchesActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tutor messages students picked from a batch, with an attachment, and texts an enquirer.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateMessageTest extends AppTestBase {

    @Test
    public void aBroadcastWithAnAttachmentGoesToTheStudentsPicked() throws IOException {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        // The drawer option yields the intent that starts the composer.
        CreateMessageActivity compose = start(CreateMessageActivity.class, openDrawerOption(home, "Send a message"));

        // Sending before any text is typed is tried first; nothing is checked for that tap.
        click(compose.btn_send);
        compose.et_message.setText("Bring your notes tomorrow");
        // With this one-line message typed, the counter's lower text reads 1.
        assertEquals("1", compose.donut_progress.getInnerBottomText());
        click(compose.btn_send);
        // Gives the snackbar a second to show before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(compose.getString(R.string.add_recipients_first),
                ((TextView) compose.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        click(compose.findViewById(R.id.tv_add_recipients));
        // Peeks at the intent without taking it, because next below removes it and receiveResult
        // needs this same intent later.
        Intent pickIntent = shadowOf(compose).peekNextStartedActivity();
        SelectStudentFromBatchesActivity pick = start(SelectStudentFromBatchesActivity.class, next(compose));
        click(pick.tv_batch_name);
        AlertDialog batches = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first batch from the dialog that lists the batches.
        batches.getListView().performItemClick(null, 0, 0);
        // Runs the queued work so that batch's students are in the list before a row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(pick.rv_students.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_selected));
        assertEquals(1, SelectStudentFromBatchesActivity.getSelectedItems(pick).size());
        click(pick.findViewById(R.id.tv_done));
        // The picker's result is delivered by hand, and the composer shows the count of selected
        // students.
        shadowOf(compose).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("1 selected", compose.selected_text.getText().toString());

        // Writes a small real file into the cache dir so the attachment has bytes to upload.
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("chapter 3".getBytes());
        }
        click(compose.findViewById(R.id.iv_attach));
        // Returns the file as a file Uri, as a picker would.
        shadowOf(compose).receiveResult(next(compose), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // Lets the attachment be read and listed before its name is checked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView attachments = compose.rv_attachments;
        assertEquals("notes.pdf", ((TextView) attachments.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_attachment_name)).getText().toString());

        click(compose.btn_send);
        assertTrue(compose.isFinishing());
        JsonObject broadcast = backend.data().getAsJsonArray("broadcasts").get(0).getAsJsonObject();
        // Recipients are stored as a JSON array of student ids written as strings.
        assertEquals("[\"21\"]", broadcast.get("recipients").toString());
        assertEquals("Bring your notes tomorrow", broadcast.get("messageText").getAsString());
        String url = broadcast.get("attachmentUrl").getAsString();
        // The last path segment of the attachment URL is the key in the backend's files map, and
        // its value is the file's bytes in Base64.
        assertEquals(Base64.getEncoder().encodeToString("chapter 3".getBytes()),
                backend.data().getAsJsonObject("files").get(url.substring(url.lastIndexOf('/') + 1)).getAsString());
    }

    @Test
    public void anSmsToAnEnquirerIsPaidFromTheBalanceUntilItRunsOut() {
        logIn("9876543210");
        // Enquiry id, enquirer mobile and caretaker tutor id are passed as extras to make the
        // composer send an SMS instead of a broadcast.
        Intent sms = new Intent(RuntimeEnvironment.getApplication(), CreateMessageActivity.class)
                .putExtra("PARAM_ENQUIRY_ID", 1)
                .putExtra("PARAM_ENQUIRY_MOBILE", "9811100001")
                .putExtra("CARETAKER_TUTOR_ID", 11);
        CreateMessageActivity compose = start(CreateMessageActivity.class, sms);
        compose.et_message.setText("Your demo class is at 5 pm today");
        click(compose.btn_send);
        assertTrue(compose.isFinishing());
        JsonObject sent = backend.data().getAsJsonArray("smsOutbox").get(0).getAsJsonObject();
        assertEquals("9811100001", sent.get("to").getAsString());
        // The balance is left at 249 after the single SMS is sent.
        assertEquals(249, backend.data().getAsJsonObject("sms").get("smsBalance").getAsInt());

        // With the balance set to 0, a second SMS must be refused before anything is sent.
        backend.data().getAsJsonObject("sms").addProperty("smsBalance", 0);
        CreateMessageActivity again = start(CreateMessageActivity.class, sms);
        again.et_message.setText("Your demo class moved to 6 pm");
        click(again.btn_send);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Not enough SMS left: recharge first",
                ((TextView) again.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The outbox still holds only the first message, so the refused send added nothing.
        assertEquals(1, backend.data().getAsJsonArray("smsOutbox").size());
    }
}
