/*
 * Drives the chat window end to end against ChatTestBase's backend, whose JSON data the tests read
 * and change, and against its chat socket. Most tests log in as the tutor by phone and use a
 * shared helper that opens conversation 1 from the chats tab; a second socket connected with the
 * other participant's token then plays the far side. The text helper lays out a message list to
 * read a row, and lastMessage reads the newest stored message. One test builds ChatWindowAdapter
 * directly in a bare activity.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ChatTestBase;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A conversation opened from the chats tab: its messages, sending over the chat socket, what the
 * other side sees (typing, the message) and what they send back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowTest extends ChatTestBase {

    /**
     * The file provider keeps the folders it serves, found under the first test's data folder, for
     * good: each test here looks them up under its own.
     */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // sCache is a private static field of FileProvider, reached by reflection; clearing it
        // makes each test resolve the provider's folders afresh.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static String text(ChatWindowActivity chat, int position, int viewId) {
        // A RecyclerView only creates row views once it is measured and laid out, and without this
        // findViewByPosition returns null; the 1000 by 2000 box leaves room for the rows read
        // here.
        chat.recyclerViewMessagesChat.measure(0, 0);
        chat.recyclerViewMessagesChat.layout(0, 0, 1000, 2000);
        View row = chat.recyclerViewMessagesChat.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    private JsonObject lastMessage() {
        // The backend appends messages, so the last element is the newest one stored.
        JsonArray messages = backend.data().getAsJsonArray("chatMessages");
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    /**
     * Logs in as the tutor by phone, opens the chats tab and returns the chat window started for
     * conversation 1.
     */
    private ChatWindowActivity openRavisConversation() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        ChatsListFragment chats = ChatsListTest.chatsTab(home);
        // The row at position 1 is the conversation with id 1, as the next assertion checks.
        click(chats.recyclerViewConversations.getLayoutManager().findViewByPosition(1));
        Intent intent = next(home);
        assertEquals(1, intent.getIntExtra("PARAM_CONVERSATION_ID", -1));
        return start(ChatWindowActivity.class, intent);
    }

    @Test
    public void messagesAreSentAndReceivedOverTheSocket() throws Exception {
        String raviToken = tokenOf("ravi@valmera.example");
        ChatWindowActivity chat = openRavisConversation();
        assertEquals("Ravi Kumar", chat.textViewChatsTitle.getText().toString());
        assertEquals("Good morning, ma'am", text(chat, 0, R.id.message_left));
        // Waits for the window's socket to connect, so the other side's events are not emitted
        // before it listens.
        waitFor(() -> chat.presenter.isConnected());

        Socket ravi = connectAs(raviToken);
        // The online indicator appears once the second socket connects.
        waitFor(() -> chat.ivOnlineStatus.getVisibility() == View.VISIBLE);
        ravi.emit("typing", new JSONObject("{\"conversationId\":1}"));
        waitFor(() -> "is typing...".equals(chat.textViewChatsSubTitle.getText().toString()));
        AtomicReference<String> typing = new AtomicReference<>();
        AtomicReference<String> received = new AtomicReference<>();
        // Listeners are set before sending, so the typing and message events the send causes are
        // caught.
        ravi.on("typing", args -> typing.set(args[0].toString()));
        ravi.on("message", args -> received.set(args[0].toString()));
        chat.editTextMessage.setText("Yes, at 5 pm");
        click(chat.ivSendMessage);
        // Waits for both the socket delivery and the backend store, since they arrive separately.
        waitFor(() -> received.get() != null && lastMessage().get("messageText").getAsString().equals("Yes, at 5 pm"));
        // 101 is the id the adapter in the first-version test treats as the local user, whose
        // messages sit on the right.
        assertEquals(101, lastMessage().get("senderUserId").getAsInt());
        assertTrue(typing.get().contains("Asha Rao"));
        // Position 0 holds the newest message, so the message just sent now sits there on the
        // right, and the input field is emptied after sending.
        assertEquals("Yes, at 5 pm", text(chat, 0, R.id.message_right));
        assertEquals("", chat.editTextMessage.getText().toString());

        // Ravi answers: the message shows, and is marked as seen by the tutor
        ravi.emit("message", new JSONObject("{\"type\":\"add\",\"conversationId\":1,\"mik\":\"r1\",\"messageDetails\":{\"type\":1,\"message\":\"Thank you\"}}"));
        // Three items: the opening message, the one sent and the answer.
        waitFor(() -> chat.recyclerViewMessagesChat.getAdapter().getItemCount() == 3);
        assertEquals("Thank you", text(chat, 0, R.id.message_left));
        // seenBy reaches 2 once the window marks the answer as seen.
        waitFor(() -> lastMessage().getAsJsonArray("seenBy").size() == 2);
    }

    @Test
    public void aDownloadedDocumentIsHandedToTheViewerThroughTheFileProvider() throws Exception {
        // The backend serves files from this map, keyed by name and held as Base64.
        backend.data().getAsJsonObject("files").addProperty("timetable.pdf", Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}));
        String raviToken = tokenOf("ravi@valmera.example");
        ChatWindowActivity chat = openRavisConversation();
        waitFor(() -> chat.presenter.isConnected());
        connectAs(raviToken).emit("message", new JSONObject("{\"type\":\"add\",\"conversationId\":1,\"mik\":\"r2\",\"messageDetails\":{\"type\":2,\"attachmentUrl\":\""
                + backend.url() + "files/timetable.pdf\",\"attachmentType\":\"pdf\"}}"));
        waitFor(() -> chat.recyclerViewMessagesChat.getAdapter().getItemCount() == 2);
        // The storage permission is granted before the download is started.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(chat.recyclerViewMessagesChat, 0).findViewById(R.id.imageView_download_left));
        // The download counts as done once the progress bar and the download icon are both gone.
        waitFor(() -> row(chat.recyclerViewMessagesChat, 0).findViewById(R.id.progress_bar_left).getVisibility() == View.GONE
                && row(chat.recyclerViewMessagesChat, 0).findViewById(R.id.imageView_download_left).getVisibility() == View.GONE);
        click(row(chat.recyclerViewMessagesChat, 0).findViewById(R.id.message_width_change_layout_left_inner));
        Intent view = next(chat);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A content scheme shows the file went out through the FileProvider rather than as a file
        // URI.
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void aFirstVersionAttachmentSentFromTheDeviceIsHandedToTheViewerThroughTheFileProvider() throws Exception {
        // A bare activity hosts the adapter, so no chat screen or socket is involved.
        Activity activity = Robolectric.setupActivity(Activity.class);
        File notes = new File(activity.getCacheDir(), "notes.pdf");
        Files.write(notes.toPath(), new byte[]{1, 2, 3});
        DbMessage message = new DbMessage();
        message.setSenderUserId(101);
        message.setAttachmentUrl(backend.url() + "files/notes.pdf");
        // A local path is set, so the attachment opens from the device with no download.
        message.setLocalAttachmentUrl(notes.getPath());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The user id 101 matches the sender, so the row uses the right-hand layout clicked below.
        list.setAdapter(new ChatWindowAdapter(activity, Collections.singletonList(message), 101, null));
        activity.setContentView(list);
        click(row(list, 0).findViewById(R.id.message_width_change_layout_right_inner));
        Intent view = next(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void nothingIsSentWhereRepliesAreOff() throws Exception {
        JsonElement tutor = backend.data().getAsJsonArray("chatConversations").get(0).getAsJsonObject()
                .getAsJsonArray("participants").get(0);
        // canReply 0 on the first participant of the first conversation turns replies off.
        tutor.getAsJsonObject().addProperty("canReply", 0);
        ChatWindowActivity chat = openRavisConversation();
        int stored = backend.data().getAsJsonArray("chatMessages").size();
        chat.editTextMessage.setText("Hello");
        click(chat.ivSendMessage);
        // Nothing left the window: the text stays, the list keeps its one message and the backend
        // stores nothing new.
        assertEquals("Hello", chat.editTextMessage.getText().toString());
        assertEquals(1, chat.recyclerViewMessagesChat.getAdapter().getItemCount());
        assertEquals(stored, backend.data().getAsJsonArray("chatMessages").size());
    }

    @Test
    public void aBlankTextSendsNothingAndAFileGoingUpShowsItsName() throws Exception {
        ChatWindowActivity chat = openRavisConversation();
        chat.editTextMessage.setText("   ");
        click(chat.ivSendMessage);
        assertEquals(1, chat.recyclerViewMessagesChat.getAdapter().getItemCount());
        // A blank text also raises no snackbar.
        assertNull(chat.findViewById(com.google.android.material.R.id.snackbar_text));

        File notes = new File(chat.getCacheDir(), "notes.pdf");
        Files.write(notes.toPath(), new byte[]{1, 2, 3});
        click(chat.findViewById(R.id.ivAttach));
        // The picker's result is fed back with the file's URI; the new row at position 0 shows the
        // file name.
        shadowOf(chat).receiveResult(next(chat), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        assertEquals("notes.pdf", text(chat, 0, R.id.message_right));
    }
}
