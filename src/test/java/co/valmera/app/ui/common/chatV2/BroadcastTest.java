package co.valmera.app.ui.common.chatV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        click(row(list, 0));
        ((CheckBox) row(list, 1).findViewById(R.id.cb_selectable)).setChecked(true);
        click(picker.findViewById(R.id.btn_proceed));
        CreateBroadcastActivity broadcast = start(CreateBroadcastActivity.class, next(picker));
        assertEquals("To 2 recipients", ((TextView) broadcast.findViewById(R.id.tv_recipients)).getText().toString());

        click(broadcast.findViewById(R.id.btn_send));
        assertEquals(2, backend.data().getAsJsonArray("chatConversations").size());

        ((EditText) broadcast.findViewById(R.id.et_message)).setText("No class on Friday");
        click(broadcast.findViewById(R.id.btn_send));
        assertTrue(broadcast.isFinishing());
        JsonObject conversation = backend.data().getAsJsonArray("chatConversations").get(2).getAsJsonObject();
        assertEquals(3, conversation.get("conversationType").getAsInt());
        assertEquals(3, conversation.getAsJsonArray("participants").size());
        JsonArray messages = backend.data().getAsJsonArray("chatMessages");
        assertEquals("No class on Friday", messages.get(messages.size() - 1).getAsJsonObject().get("messageText").getAsString());
    }
}
