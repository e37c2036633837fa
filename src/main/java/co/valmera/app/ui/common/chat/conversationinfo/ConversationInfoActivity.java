/*
 * Shows a conversation's name, its participants plus the current user, and a switch for allowing
 * replies. onCreate gives the presenter the conversation and the participant list, with the
 * current user appended, and shows that list through ChatContactsAdapter with no click listener.
 * It then sets the switch from presenter.isRepliesAllowed. Switch flips go to the presenter, and
 * the presenter can push a new state back through updateReplyToggle.
 */
package co.valmera.app.ui.common.chat.conversationinfo;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsAdapter;

import app.chat.conversationinfo.ConversationInfoPresenter;
import app.chat.conversationinfo.ConversationInfoView;

import java.util.ArrayList;

/**
 * A one to one conversation's information (first chat version): its participants, the user marked
 * "YOU", and whether the other may reply.
 */
public class ConversationInfoActivity extends BaseActivity implements ConversationInfoView {

    public ConversationInfoPresenter<ConversationInfoView> presenter;
    private SwitchCompat repliesSwitch;
    /**
     * Stores the new value in the presenter first, then calls toggleReplies.
     */
    private final CompoundButton.OnCheckedChangeListener onRepliesChanged = (button, checked) -> {
        presenter.setRepliesEnabled(checked);
        presenter.toggleReplies();
    };

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_info);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The conversation's name is read right away, so this extra must be present.
        Conversation conversation = (Conversation) getIntent().getSerializableExtra("PARAM_CONVERSATION");
        presenter.setConversation(conversation);
        ((TextView) findViewById(R.id.tv_conversation_name)).setText(conversation.getName());
        ArrayList<DbParticipant> participants = getIntent().getParcelableArrayListExtra("PARAM_PARTICIPANTS");
        // The current user is appended before setParticipants and toContacts, so both the
        // presenter and the shown list include that user.
        participants.add(presenter.createCurrentParticipant());
        presenter.setParticipants(participants);
        RecyclerView list = findViewById(R.id.rv_participants);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A null listener leaves the participant rows without a click handler.
        list.setAdapter(new ChatContactsAdapter(presenter.toContacts(participants), null));
        // Must be assigned before updateReplyToggle, which uses it.
        repliesSwitch = findViewById(R.id.switch_replies);
        updateReplyToggle(presenter.isRepliesAllowed());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void updateReplyToggle(boolean repliesEnabled) {
        // The listener is removed while the state is set, so a programmatic change does not call
        // back into the presenter. For example, pushing true does not trigger toggleReplies. The
        // listener is then attached again for the user's taps.
        repliesSwitch.setOnCheckedChangeListener(null);
        repliesSwitch.setChecked(repliesEnabled);
        repliesSwitch.setOnCheckedChangeListener(onRepliesChanged);
    }
}
