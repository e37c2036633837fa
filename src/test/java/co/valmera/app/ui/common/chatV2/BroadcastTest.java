/*
 * Runs the broadcast flow as the tutor: the recipient picker opened through RecipientsTest, then
 * CreateBroadcastActivity started with the intent the picker launches, then a send checked against
 * the backend's stored conversations and messages. broadcastToTheFirstRecipient builds that path
 * for one recipient, and the later tests add a voice note or files to it.
 */
package co.valmera.app.ui.common.chatV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A broadcast: one message to the users picked, who each get it.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest extends AppTestBase {

    @Test
    public void aBroadcastGoesToTheUsersPickedAndAnEmptyOneNowhere() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        SelectRecipientActivity picker = RecipientsTest.recipients(home, R.id.tv_new_broadcast);
        RecyclerView list = picker.findViewById(R.id.rv_recipients);
        // The first user is picked by tapping the row and the second by ticking its checkbox, so
        // both ways of selecting are covered.
        click(row(list, 0));
        ((CheckBox) row(list, 1).findViewById(R.id.cb_selectable)).setChecked(true);
        click(picker.findViewById(R.id.btn_proceed));
        CreateBroadcastActivity broadcast = start(CreateBroadcastActivity.class, next(picker));
        assertEquals("To 2 recipients", ((TextView) broadcast.findViewById(R.id.tv_recipients)).getText().toString());

        click(broadcast.findViewById(R.id.btn_send));
        // An empty message sends nothing: the two conversations already in the backend are still
        // all there is.
        assertEquals(2, backend.data().getAsJsonArray("chatConversations").size());

        ((EditText) broadcast.findViewById(R.id.et_message)).setText("No class on Friday");
        click(broadcast.findViewById(R.id.btn_send));
        assertTrue(broadcast.isFinishing());
        JsonObject conversation = backend.data().getAsJsonArray("chatConversations").get(2).getAsJsonObject();
        // The new conversation is the third; type 3 marks the broadcast, and it has three
        // participants, one more than the two users picked.
        assertEquals(3, conversation.get("conversationType").getAsInt());
        assertEquals(3, conversation.getAsJsonArray("participants").size());
        JsonArray messages = backend.data().getAsJsonArray("chatMessages");
        assertEquals("No class on Friday", messages.get(messages.size() - 1).getAsJsonObject().get("messageText").getAsString());
    }

    /**
     * The tutor starts a broadcast to the first user of the picker.
     */
    private CreateBroadcastActivity broadcastToTheFirstRecipient() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        SelectRecipientActivity picker = RecipientsTest.recipients(home, R.id.tv_new_broadcast);
        click(row((RecyclerView) picker.findViewById(R.id.rv_recipients), 0));
        click(picker.findViewById(R.id.btn_proceed));
        CreateBroadcastActivity broadcast = start(CreateBroadcastActivity.class, next(picker));
        return broadcast;
    }

    @Test
    public void aVoiceNoteRecordedWhileHeldGoesAsTheBroadcast() throws Exception {
        CreateBroadcastActivity broadcast = broadcastToTheFirstRecipient();

        // a finger held on "Record" and lifted, as the window hands it on
        int[] at = new int[2];
        broadcast.findViewById(R.id.tv_record).getLocationInWindow(at);
        View window = broadcast.getWindow().getDecorView();
        // The touch lands 1 pixel inside the view's top-left corner and is dispatched through the
        // decor view, so the window routes it as a real touch; down at time 0 and up at 500 ms
        // make a held press.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        // Robolectric's recorder writes no sound: the note gets some
        Files.write(Paths.get(broadcast.attachments.get(0).getUrl()), new byte[]{1, 2, 3});
        click(broadcast.findViewById(R.id.btn_send));
        assertTrue(broadcast.isFinishing());
        JsonArray messages = backend.data().getAsJsonArray("chatMessages");
        JsonObject note = messages.get(messages.size() - 1).getAsJsonObject();
        // messageType 2 is the type stored for the attachment, whose URL points at the backend's
        // files.
        assertEquals(2, note.get("messageType").getAsInt());
        assertTrue(note.get("messageAttachmentUrl").getAsString().startsWith(backend.url() + "files/"));
    }

    @Test
    public void aSecondFilePickedTakesThePlaceOfTheFirstAndIsTheOneBroadcast() throws Exception {
        CreateBroadcastActivity broadcast = broadcastToTheFirstRecipient();

        File timetable = new File(broadcast.getCacheDir(), "timetable.pdf");
        Files.write(timetable.toPath(), new byte[]{1, 2, 3});
        File syllabus = new File(broadcast.getCacheDir(), "syllabus.pdf");
        Files.write(syllabus.toPath(), new byte[]{4, 5, 6});
        // Each pass taps attach and feeds the started picker intent back with one file.
        for (File file : new File[]{timetable, syllabus}) {
            click(broadcast.findViewById(R.id.tv_attach));
            shadowOf(broadcast).receiveResult(next(broadcast), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        RecyclerView attachments = broadcast.findViewById(R.id.rv_attachments);
        // Only the later file is kept.
        assertEquals(1, attachments.getAdapter().getItemCount());
        assertEquals("syllabus.pdf", ((TextView) row(attachments, 0).findViewById(R.id.tv_attachment_name)).getText().toString());

        click(broadcast.findViewById(R.id.btn_send));
        assertTrue(broadcast.isFinishing());
        JsonArray messages = backend.data().getAsJsonArray("chatMessages");
        String url = messages.get(messages.size() - 1).getAsJsonObject().get("messageAttachmentUrl").getAsString();
        // The stored file's name is the URL's last segment, and its content is the second file's
        // bytes in Base64, so the second file is the one uploaded.
        assertEquals(Base64.getEncoder().encodeToString(new byte[]{4, 5, 6}),
                backend.data().getAsJsonObject("files").get(url.substring(url.lastIndexOf('/') + 1)).getAsString());
    }
}
