/*
 * Drives the first chat version's contacts list and one-to-one conversation information in
 * Robolectric, against the backend held by AppTestBase. Each test logs in, opens the chats tab
 * through ChatsListTest.chatsTab, and reaches the contacts list with contacts. It then reaches the
 * information screen with openInfo, starting each screen from the Intent the one before it fired.
 * Assertions read both the views and the backend's JSON, so a switch change must reach the
 * chatConversations record and not only the screen.
 */
package co.valmera.app.ui.common.chat.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListTest;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat's contacts (first version), searched by name or batch, and a one to one conversation's
 * information, where a tutor turns the other's replies on.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends AppTestBase {

    /**
     * Taps the first contact, starts the chat window that tap asks for, then taps the chat header
     * to reach the information screen. Row 0 must exist, so any contact search has to be cleared
     * before this is called.
     */
    private ConversationInfoActivity openInfo(ChatContactsActivity contacts) {
        click(row(contacts.rvContacts, 0));
        ChatWindowActivity chat = start(ChatWindowActivity.class, next(contacts));
        click(chat.findViewById(R.id.layoutChatInfo));
        return start(ConversationInfoActivity.class, next(chat));
    }

    /**
     * The next Intent is asked of the home activity, not the fragment, because the chats tab lives
     * inside that activity.
     */
    private ChatContactsActivity contacts(android.app.Activity home, ChatsListFragment chats) {
        click(chats.getView().findViewById(R.id.tv_contacts));
        return start(ChatContactsActivity.class, next(home));
    }

    @Test
    public void aTutorSearchesContactsAndTurnsRepliesOn() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        ChatContactsActivity contacts = contacts(home, ChatsListTest.chatsTab(home));
        assertEquals(1, contacts.rvContacts.getAdapter().getItemCount());
        // Each query is followed by idling the main looper so the filtering it posted has run
        // before the count is read. With "maths" the single contact stays, and with "physics" the
        // list is empty.
        contacts.searchView.setQuery("maths", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, contacts.rvContacts.getAdapter().getItemCount());
        contacts.searchView.setQuery("physics", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, contacts.rvContacts.getAdapter().getItemCount());
        // Clearing the query brings back the full list, which openInfo needs for its row 0.
        contacts.searchView.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();

        ConversationInfoActivity info = openInfo(contacts);
        RecyclerView participants = info.findViewById(R.id.rv_participants);
        // Row 1 of the participants is the logged-in tutor, labelled YOU where other rows show
        // batches.
        assertEquals("YOU", ((TextView) row(participants, 1).findViewById(R.id.tv_contact_batches)).getText().toString());
        SwitchCompat replies = info.findViewById(R.id.switch_replies);
        assertFalse(replies.isChecked());
        click(replies);
        JsonObject conversation = backend.data().getAsJsonArray("chatConversations").get(0).getAsJsonObject();
        assertTrue(conversation.get("repliesOn").getAsBoolean());
        // the setting is kept on the device
        ConversationInfoActivity again = start(ConversationInfoActivity.class, info.getIntent());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_replies)).isChecked());
    }

    @Test
    public void repliesTurnedOnOnceTheSessionIsRenewedShowOn() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        ConversationInfoActivity info = openInfo(contacts(home, ChatsListTest.chatsTab(home)));
        // Replacing the stored access token with a stale value forces the next request to renew
        // the session. The switch must still reach the backend and stay on afterwards.
        info.getSharedPreferences("valmera_pref", 0).edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        SwitchCompat replies = info.findViewById(R.id.switch_replies);
        click(replies);
        assertTrue(backend.data().getAsJsonArray("chatConversations").get(0).getAsJsonObject().get("repliesOn").getAsBoolean());
        assertTrue(replies.isChecked());
    }

    @Test
    public void aStudentCannotTurnRepliesOn() {
        StudentHomeActivity home = start(StudentHomeActivity.class, logIn("ravi@valmera.example"));
        ConversationInfoActivity info = openInfo(contacts(home, ChatsListTest.chatsTab(home)));
        SwitchCompat replies = info.findViewById(R.id.switch_replies);
        // A student's tap is refused: the switch stays off, and the conversation never gains a
        // repliesOn field.
        click(replies);
        assertFalse(replies.isChecked());
        assertFalse(backend.data().getAsJsonArray("chatConversations").get(0).getAsJsonObject().has("repliesOn"));
    }
}
