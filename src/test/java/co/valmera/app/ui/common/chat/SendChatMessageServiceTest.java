/*
 * Covers chat sends while no chat socket is connected: this class extends AppTestBase rather than
 * ChatTestBase, so a send from ChatWindowActivity is queued as a start of SendChatMessageService.
 * runService takes that queued intent and runs the service directly, since Robolectric records
 * started services without running them. The tests then read the backend's chatMessages and the
 * tap-to-resend view in the newest message row.
 */
package co.valmera.app.ui.common.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListTest;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Without the chat socket, a message is stored and sent in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class SendChatMessageServiceTest extends AppTestBase {

    private ChatWindowActivity chatWith(int position) {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        ChatsListFragment chats = ChatsListTest.chatsTab(home);
        // Row 1 opens the first conversation; the intent the tap starts is used to build the chat
        // window.
        click(chats.recyclerViewConversations.getLayoutManager().findViewByPosition(position));
        return start(ChatWindowActivity.class, next(home));
    }

    private static void runService(ChatWindowActivity chat) {
        // The intent the send queued, popped from the activity's record of started services.
        Intent queued = shadowOf(chat).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1, so onStartCommand runs once, in line
        // on the trampoline schedulers.
        Robolectric.buildService(SendChatMessageService.class, queued).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aQueuedMessageIsDeliveredInTheBackground() {
        ChatWindowActivity chat = chatWith(1);
        chat.editTextMessage.setText("Sent while offline");
        click(chat.ivSendMessage);
        runService(chat);
        JsonArray messages = backend.data().getAsJsonArray("chatMessages");
        assertEquals("Sent while offline", messages.get(messages.size() - 1).getAsJsonObject().get("messageText").getAsString());
        // The message the conversation opened with, plus the one just sent.
        assertEquals(2, chat.presenter.getMessageCount());
        // Row 0 is the newest message, so after a successful delivery its resend prompt stays
        // hidden.
        assertEquals(android.view.View.GONE, row(chat.recyclerViewMessagesChat, 0).findViewById(R.id.textViewTapToResend).getVisibility());
    }

    @Test
    public void aMessageTheServerRefusesIsOfferedAgain() {
        ChatWindowActivity chat = chatWith(1);
        // Removes participant 0, the tutor, from the first conversation, so the backend refuses
        // the tutor's message.
        backend.data().getAsJsonArray("chatConversations").get(0).getAsJsonObject().getAsJsonArray("participants").remove(0);
        chat.editTextMessage.setText("Refused");
        click(chat.ivSendMessage);
        runService(chat);
        assertEquals(2, backend.data().getAsJsonArray("chatMessages").size());
        TextView resend = row(chat.recyclerViewMessagesChat, 0).findViewById(R.id.textViewTapToResend);
        // A refused send leaves the message on screen with its tap-to-resend prompt showing.
        assertEquals(android.view.View.VISIBLE, resend.getVisibility());
    }
}
