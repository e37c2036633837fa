/*
 * Drives the chats tab of a home against the backend and a live chat socket. chatsTab finds the
 * tab by its type because its position varies with the kind of home, and waitFor polls for state
 * that arrives asynchronously: search results, the socket's connection and incoming messages. A
 * second socket, connected with the student's token, sends a message, so the tutor's list must
 * reorder without any action by the tutor. The second test checks that coming back from a
 * conversation reloads the list, even when the stored access token no longer works.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import co.nedstark.icsa.R;
import co.valmera.app.ChatTestBase;
import co.valmera.app.ui.base.BaseHomeActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;

import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chats tab: the user's conversations, searched, and kept up to date by the chat socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsListTest extends ChatTestBase {

    /**
     * Reads one text view of the row laid out at a position; if that row is not laid out,
     * findViewByPosition returns null and this throws.
     */
    static String row(ChatsListFragment fragment, int position, int viewId) {
        View row = fragment.recyclerViewConversations.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    /**
     * The home's chats tab, shown (its place among the other areas' tabs differs by home).
     */
    public static ChatsListFragment chatsTab(BaseHomeActivity home) {
        // Every page is checked, and a matching page is selected and the main looper idled so the
        // fragment's view exists. If no page holds a ChatsListFragment, the current page's
        // fragment is cast and a ClassCastException follows.
        for (int i = 0; i < home.tabPagerAdapter.getCount(); i++) {
            if (home.tabPagerAdapter.getFragment(i) instanceof ChatsListFragment) {
                home.viewPager.setCurrentItem(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return (ChatsListFragment) home.tabPagerAdapter.getFragment(home.viewPager.getCurrentItem());
    }

    @Test
    public void conversationsAreListedSearchedAndMovedUpByANewMessage() throws Exception {
        // The student's token is fetched before the tutor logs in and is used only for the second
        // socket below.
        String raviToken = tokenOf("ravi@valmera.example");
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        ChatsListFragment chats = chatsTab(home);
        assertEquals("Chats", home.tabPagerAdapter.getPageTitle(home.viewPager.getCurrentItem()));
        assertEquals(2, chats.recyclerViewConversations.getAdapter().getItemCount());
        // Row 0 is the group conversation, listed before the student's.
        assertEquals("Class 10 parents", row(chats, 0, R.id.tv_user_name));
        assertEquals("Ravi Kumar", row(chats, 1, R.id.tv_user_name));

        chats.svBatches.setQuery("ravi", false);
        // Search results arrive asynchronously, so the count is polled with waitFor and not
        // asserted at once.
        waitFor(() -> chats.recyclerViewConversations.getAdapter().getItemCount() == 1);
        chats.svBatches.setQuery("", false);
        waitFor(() -> chats.recyclerViewConversations.getAdapter().getItemCount() == 2);

        // Ravi writes from his own device: his conversation comes to the top with his message
        waitFor(() -> chats.socketHelper.getConnected());
        // The tab's own socket is connected first, so it is listening before the other user sends.
        Socket ravi = connectAs(raviToken);
        // An add event for conversation 1, the student's, carrying the message text.
        ravi.emit("message", new JSONObject("{\"type\":\"add\",\"conversationId\":1,\"mik\":\"k1\",\"messageDetails\":{\"type\":1,\"message\":\"Is there class today?\"}}"));
        waitFor(() -> "Ravi Kumar".equals(row(chats, 0, R.id.tv_user_name)));
        assertEquals("Is there class today?", row(chats, 0, R.id.tv_last_msg));
        // The conversation moves to the top and is not added a second time, so the count stays at
        // 2.
        assertEquals(2, chats.recyclerViewConversations.getAdapter().getItemCount());
    }

    @Test
    public void aConversationLeftIsShownAnewOnceTheSessionIsRenewed() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        ChatsListFragment chats = chatsTab(home);
        click(chats.recyclerViewConversations.getLayoutManager().findViewByPosition(0));
        Intent chat = next(home);
        // The rename is made in the backend's data while the conversation is open, so only a
        // reload can show it, and the access token is then set to an invalid value.
        backend.data().getAsJsonArray("chatConversations").get(1).getAsJsonObject().addProperty("conversationName", "Class 10 families");
        home.getSharedPreferences("valmera_pref", 0).edit().putString("PREF_KEY_ACCESS_TOKEN", "expired").commit();
        // Returning OK from the conversation makes the list reload, and the new name at row 0
        // shows the reload worked even though the session had to be renewed.
        shadowOf(home).receiveResult(chat, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Class 10 families", row(chats, 0, R.id.tv_user_name));
    }

    @Test
    public void noConversationsShowsTheEmptyText() {
        // Replacing the conversations with an empty array before login leaves the list with
        // nothing to show.
        backend.data().add("chatConversations", new com.google.gson.JsonArray());
        HomeActivity home = start(HomeActivity.class, logIn("9876500002"));
        assertEquals(View.VISIBLE, chatsTab(home).tvNoConversations.getVisibility());
    }
}
