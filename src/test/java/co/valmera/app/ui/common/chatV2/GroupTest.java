/*
 * Exercises second-version chat groups: making one from picked users, and the information screen,
 * which is CreateGroupActivity opened from a chat header. Results are read from the backend
 * through conversation. Index 1 is the existing group that the first chat row opens, and index 2
 * is where a new group lands. Rights depend on who logs in: the tutor's login can rename, change
 * replies and remove, while the other login is refused a removal.
 */
package co.valmera.app.ui.common.chatV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.AppTestBase;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Groups: made from the users picked, and an admin's group information (rename, replies off,
 * remove a participant).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends AppTestBase {

    /**
     * Calls backend.data() on every use rather than keeping a reference. The index follows the
     * array's order, so 0 and 1 are the backend's starting conversations.
     */
    private JsonObject conversation(int index) {
        return backend.data().getAsJsonArray("chatConversations").get(index).getAsJsonObject();
    }

    @Test
    public void aGroupIsMadeWithTheUsersPickedAndItsName() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        SelectRecipientActivity picker = RecipientsTest.recipients(home, R.id.tv_new_group);
        RecyclerView list = picker.findViewById(R.id.rv_recipients);
        ((CheckBox) row(list, 0).findViewById(R.id.cb_selectable)).setChecked(true);
        ((CheckBox) row(list, 1).findViewById(R.id.cb_selectable)).setChecked(true);
        // Ticking boxes updates the header's count at once, before any proceed tap.
        assertEquals("SELECTED (2)", ((TextView) picker.findViewById(R.id.tv_header)).getText().toString());
        click(picker.findViewById(R.id.btn_proceed));
        CreateGroupActivity group = start(CreateGroupActivity.class, next(picker));
        assertEquals(2, ((RecyclerView) group.findViewById(R.id.rv_participants)).getAdapter().getItemCount());

        // Creating without a name is refused with a toast, and the backend still holds only its
        // two conversations.
        click(group.findViewById(R.id.btn_create_group));
        assertEquals("Enter Group Name", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.data().getAsJsonArray("chatConversations").size());

        ((EditText) group.findViewById(R.id.et_grp_name)).setText("Maths families");
        click(group.findViewById(R.id.btn_create_group));
        assertTrue(group.isFinishing());
        assertEquals("Maths families", conversation(2).get("conversationName").getAsString());
        // Three participants means the two users picked plus the creator.
        assertEquals(3, conversation(2).getAsJsonArray("participants").size());
    }

    @Test
    public void anAdminRenamesTheGroupTurnsRepliesOffAndRemovesAParticipant() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        ChatsListFragment chats = ChatsListTest.chatsTab(home);
        // Row 0 of the chats list opens the group stored at index 1, which is the one this test
        // edits.
        click(chats.recyclerViewConversations.getLayoutManager().findViewByPosition(0));
        ChatWindowActivity chat = start(ChatWindowActivity.class, next(home));
        click(chat.findViewById(R.id.layoutChatInfo));
        Intent intent = next(chat);
        CreateGroupActivity group = start(CreateGroupActivity.class, intent);
        RecyclerView participants = group.findViewById(R.id.rv_participants);
        assertEquals(2, participants.getAdapter().getItemCount());
        assertEquals("ADMIN", ((TextView) row(participants, 0).findViewById(R.id.tv_permmission_label)).getText().toString());

        // The edit control toggles: the first tap opens the name for editing, and the second saves
        // it to the backend.
        click(group.findViewById(R.id.tv_edit));
        ((EditText) group.findViewById(R.id.et_grp_name)).setText("Class 10 families");
        click(group.findViewById(R.id.tv_edit));
        assertEquals("Class 10 families", conversation(1).get("conversationName").getAsString());

        // The participant dialog offers turning that participant's replies off. Choosing it stores
        // canReply 0 for them.
        click(row(participants, 1));
        TextView reply = ShadowDialog.getLatestDialog().findViewById(R.id.tv_reply_option);
        assertEquals(group.getString(R.string.label_turn_off_reply), reply.getText().toString());
        click(reply);
        JsonArray members = conversation(1).getAsJsonArray("participants");
        assertEquals(0, members.get(1).getAsJsonObject().get("canReply").getAsInt());

        // Removal shrinks both the backend's list and the screen's adapter to one, so the screen
        // updates without being reopened.
        click(row(participants, 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove_participant));
        assertEquals(1, conversation(1).getAsJsonArray("participants").size());
        assertEquals(1, participants.getAdapter().getItemCount());

        // invited: the users not in the group yet
        click(group.findViewById(R.id.tv_invite));
        // The picker opens in update_group_chat mode and lists four users.
        Intent invite = next(group);
        assertEquals("update_group_chat", invite.getStringExtra("extra_type"));
        SelectRecipientActivity picker = start(SelectRecipientActivity.class, invite);
        RecyclerView list = picker.findViewById(R.id.rv_recipients);
        // Row 2 is ticked, and proceeding closes the picker at once. The added user, id 301, takes
        // participant index 1, which the removal left free.
        assertEquals(4, list.getAdapter().getItemCount());
        ((CheckBox) row(list, 2).findViewById(R.id.cb_selectable)).setChecked(true);
        click(picker.findViewById(R.id.btn_proceed));
        assertTrue(picker.isFinishing());
        assertEquals(301, conversation(1).getAsJsonArray("participants").get(1).getAsJsonObject().get("userId").getAsInt());
    }

    @Test
    public void aParticipantWhoIsNoAdminCannotRemoveOthers() {
        // This login reaches HomeActivity but is not the group's admin. Remove therefore shows the
        // permission toast, and both participants stay.
        HomeActivity home = start(HomeActivity.class, logIn("9876500002"));
        ChatsListFragment chats = ChatsListTest.chatsTab(home);
        click(chats.recyclerViewConversations.getLayoutManager().findViewByPosition(0));
        ChatWindowActivity chat = start(ChatWindowActivity.class, next(home));
        click(chat.findViewById(R.id.layoutChatInfo));
        CreateGroupActivity group = start(CreateGroupActivity.class, next(chat));
        RecyclerView participants = group.findViewById(R.id.rv_participants);
        click(row(participants, 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove_participant));
        assertEquals("You don't have required permission", ShadowToast.getTextOfLatestToast());
        assertEquals(2, conversation(1).getAsJsonArray("participants").size());
    }
}
