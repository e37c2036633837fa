/*
 * Tests the second chat version's recipient picker, which lists the users the tutor can write to
 * and narrows them by search or by filters. The recipients helper is shared with BroadcastTest and
 * GroupTest: it opens the chats tab, taps the floating button or a given action, and starts the
 * picker from the Intent fired. From the picker, tests go on to a chat window, the filter sheet
 * and the all-batches screen. They check views, the picker's and sheet's selection maps, and the
 * backend's stored conversations.
 */
package co.valmera.app.ui.common.chatV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ChatTestBase;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListTest;

import app.chat.listeners.FilterBottomSheet;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking whom to write to: searched and filtered; a tap starts the conversation with them.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipientsTest extends ChatTestBase {

    /**
     * Reads the displayed name at a position, used to check both the list's order and search
     * results.
     */
    static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_recipient_name)).getText().toString();
    }

    /**
     * An actionId of 0 means the floating button, which opens a one-to-one pick. Any other id is
     * clicked as a home-screen view, such as new broadcast or new group.
     */
    static SelectRecipientActivity recipients(HomeActivity home, int actionId) {
        ChatsListTest.chatsTab(home);
        if (actionId == 0) {
            click(home.fab_home);
        } else {
            click(home.findViewById(actionId));
        }
        return start(SelectRecipientActivity.class, next(home));
    }

    @Test
    public void aConversationStartsWithTheUserPickedAndItsFirstMessage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        SelectRecipientActivity picker = recipients(home, 0);
        RecyclerView list = picker.findViewById(R.id.rv_recipients);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Vikram Shah", name(list, 0));
        // Typing "mee" into the search field leaves one of the four users once the main looper has
        // run.
        picker.searchEditText.setText("mee");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Meena Kumar", name(list, 0));

        click(row(list, 0));
        Intent intent = next(picker);
        // The chosen user reaches the chat window as a DbParticipant parcelable under
        // Participant_Parcel.
        assertEquals("Meena Kumar", ((DbParticipant) intent.getParcelableExtra("Participant_Parcel")).getName());
        ChatWindowActivity chat = start(ChatWindowActivity.class, intent);
        assertEquals("Meena Kumar", chat.textViewChatsTitle.getText().toString());
        // The test waits until the presenter reports a connection before sending.
        waitFor(() -> chat.presenter.isConnected());
        chat.editTextMessage.setText("Hello Meena");
        click(chat.ivSendMessage);
        // The first message creates the conversation: a new record at index 2 with type 1 and user
        // 301 as second participant. The message is awaited, since it is stored after the send
        // returns.
        JsonObject conversation = backend.data().getAsJsonArray("chatConversations").get(2).getAsJsonObject();
        assertEquals(1, conversation.get("conversationType").getAsInt());
        assertEquals(301, conversation.getAsJsonArray("participants").get(1).getAsJsonObject().get("userId").getAsInt());
        waitFor(() -> backend.data().getAsJsonArray("chatMessages").size() == 3);
    }

    @Test
    public void theFiltersNarrowTheUsersAndNothingGoesOnWithoutOne() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        SelectRecipientActivity picker = recipients(home, R.id.tv_new_broadcast);
        RecyclerView list = picker.findViewById(R.id.rv_recipients);
        // Proceeding with nobody picked shows a toast and starts nothing, so next returns null.
        click(picker.findViewById(R.id.btn_proceed));
        assertEquals(picker.getString(R.string.select_recipients), ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(picker));

        click(picker.findViewById(R.id.tv_filter));
        FilterBottomSheet sheet = (FilterBottomSheet) picker.getSupportFragmentManager().findFragmentByTag("filters");
        assertNotNull(sheet);
        // the kinds of user: Parents
        ((CheckBox) row(sheet.recipientsRecyclerView, 1)).setChecked(true);
        assertEquals("Batches (0 selected)", sheet.batchesSelectedText.getText().toString());
        // all the batches, on their own screen: the one picked there is counted in the sheet
        click(sheet.viewAllBatchesText);
        // The batches screen is started by hand, and its result is handed back with receiveResult,
        // since Robolectric does not deliver it. Only then does the sheet count one batch.
        Intent allBatches = next(picker);
        ShowAllFiltersActivity all = start(ShowAllFiltersActivity.class, allBatches);
        RecyclerView batches = all.findViewById(R.id.rv_filters);
        assertEquals(1, batches.getAdapter().getItemCount());
        ((CheckBox) row(batches, 0)).setChecked(true);
        click(all.findViewById(R.id.btn_done));
        shadowOf(picker).receiveResult(allBatches, android.app.Activity.RESULT_OK, shadowOf(all).getResultIntent());
        assertEquals("Batches (1 selected)", sheet.batchesSelectedText.getText().toString());
        // Applying leaves one user, and filterIdsC holds key 2 for the kind ticked in row 1.
        click(sheet.applyButton);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Meena Kumar", name(list, 0));
        assertTrue(picker.filterIdsC.containsKey(2));
    }

    @Test
    public void theFilterSheetKeepsItsChoiceThroughARotationAndASearchOfAllBatchesShowsWhatMatches() {
        HomeActivity home = start(HomeActivity.class, logIn("9876543210"));
        ChatsListTest.chatsTab(home);
        click(home.findViewById(R.id.tv_new_broadcast));
        // An ActivityController is used instead of start so that recreate can later stand in for a
        // rotation.
        ActivityController<SelectRecipientActivity> picker = Robolectric.buildActivity(SelectRecipientActivity.class, next(home)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        click(picker.get().findViewById(R.id.tv_filter));
        FilterBottomSheet sheet = (FilterBottomSheet) picker.get().getSupportFragmentManager().findFragmentByTag("filters");
        ((CheckBox) row(sheet.recipientsRecyclerView, 1)).setChecked(true);
        // After recreate the sheet is looked up again by its tag. The restored sheet still lists
        // three kinds and keeps key 2 selected.
        picker.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        sheet = (FilterBottomSheet) picker.get().getSupportFragmentManager().findFragmentByTag("filters");
        assertEquals(3, sheet.recipientsRecyclerView.getAdapter().getItemCount());
        assertTrue(sheet.selectedRecipients.containsKey(2));

        click(sheet.viewAllBatchesText);
        ShowAllFiltersActivity all = start(ShowAllFiltersActivity.class, next(picker.get()));
        RecyclerView batches = all.findViewById(R.id.rv_filters);
        SearchView search = all.findViewById(R.id.search_view);
        // The all-batches search applies once the looper runs: "physics" matches nothing and
        // "maths" matches the single batch.
        search.setQuery("physics", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, batches.getAdapter().getItemCount());
        search.setQuery("maths", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, batches.getAdapter().getItemCount());
    }
}
