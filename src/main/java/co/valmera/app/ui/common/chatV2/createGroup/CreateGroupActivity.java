/*
 * Runs the group screen in one of two modes read from the intent: building a new group from users
 * passed in, or showing and managing an existing conversation's participants. Views are wired to
 * listener objects that each receive this activity. The presenter is attached in onCreate and
 * detached in onDestroy, and it reports back through the GroupChatView methods, which refill the
 * ParticipantsAdapter. Search text goes into a PublishSubject whose distinct values reach
 * SearchResultConsumer. State the listeners need, such as the tapped participant, the popup dialog
 * and editMode, is kept in fields, and the private ones are reached through static accessors.
 */
package co.valmera.app.ui.common.chatV2.createGroup;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chatV2.ChatUser;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel;
import co.valmera.app.ui.base.BaseActivity;

import app.chat.group.CreateGroupClickListener;
import app.chat.group.DismissClickListener;
import app.chat.group.EditNameClickListener;
import app.chat.group.GroupChatContract;
import app.chat.group.GroupChatView;
import app.chat.group.InviteOrDoneClickListener;
import app.chat.group.LoadMoreScrollListener;
import app.chat.group.ParticipantsAdapter;
import app.chat.group.RemoveMemberClickListener;
import app.chat.group.ReplyOptionDialogShowListener;
import app.chat.group.SearchResultConsumer;
import app.chat.group.SearchTextWatcher;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A group of the chat. Mode 1 ("PARAM_UI_TYPE"): a new group with the users picked
 * ("PARAM_PARTICIPANT_LIST"), named and created. Mode 2: an existing group's information
 * ("PARAM_CONVERSATION_ID"): its participants (searched), its name (renamed), and for an admin,
 * removing a participant, turning their replies off or on, and inviting more.
 */
public class CreateGroupActivity extends BaseActivity implements GroupChatView, ParticipantsAdapter.OnParticipantClickListener {

    /**
     * Injected by getActivityComponent().inject(this) before attachView is called.
     */
    public GroupChatContract<GroupChatView> presenter;
    /**
     * Defaults to 1. Any value other than 1 gets the existing-group layout, but only exactly 2
     * triggers the first load and the participant popup.
     */
    public int mode;
    /**
     * Defaults to -1 when the intent carries no id; the value is passed to loadParticipants as it
     * is.
     */
    public int conversationId;
    public Conversation conversation;
    public ChatUser clickedUser;
    public String groupTitle;
    /**
     * Keyed by Integer. In mode 1 the intent's map replaces it, and that map's values become the
     * first rows.
     */
    public HashMap<Integer, ChatUser> selectedParticipants = new HashMap<>();
    private ParticipantsAdapter adapter;
    private Dialog popupDialog;
    /**
     * Only read and written through the static accessors; this class itself never interprets the
     * value.
     */
    private int editMode;
    /**
     * Created along with the activity, so the subject exists before SearchTextWatcher or the
     * subscription use it.
     */
    private final PublishSubject<String> searchSubject = PublishSubject.create();
    /**
     * Held so that onDestroy can dispose the subscription and stop results reaching a destroyed
     * activity.
     */
    private Disposable searches;

    public static Dialog getPopupDialog(CreateGroupActivity activity) {
        return activity.popupDialog;
    }

    public static int getEditMode(CreateGroupActivity activity) {
        return activity.editMode;
    }

    public static void setEditMode(CreateGroupActivity activity, int editMode) {
        activity.editMode = editMode;
    }

    public static PublishSubject<String> getSearchSubject(CreateGroupActivity activity) {
        return activity.searchSubject;
    }

    /**
     * Looks up et_search on every call, so it returns the search field, not et_grp_name.
     */
    public static EditText getNameEditText(CreateGroupActivity activity) {
        return activity.findViewById(R.id.et_search);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Missing extras fall back to mode 1 and id -1. A missing conversation makes groupTitle
        // null, which leaves the name field empty.
        mode = getIntent().getIntExtra("PARAM_UI_TYPE", 1);
        conversationId = getIntent().getIntExtra("PARAM_CONVERSATION_ID", -1);
        conversation = (Conversation) getIntent().getSerializableExtra("PARAM_CONVERSATION");
        EditText name = findViewById(R.id.et_grp_name);
        ArrayList<ChatUser> shown = new ArrayList<>();
        if (mode == 1) {
            HashMap<Integer, ChatUser> picked = (HashMap<Integer, ChatUser>) getIntent().getSerializableExtra("PARAM_PARTICIPANT_LIST");
            if (picked != null) {
                selectedParticipants = picked;
                // The rows follow the HashMap's iteration order, not the order in which the users
                // were picked.
                shown.addAll(picked.values());
            }
            name.setText(getIntent().getStringExtra("PARAM_GROUP_NAME"));
            // Editing and search are hidden in mode 1, and the invite button reads done.
            findViewById(R.id.tv_edit).setVisibility(View.GONE);
            findViewById(R.id.et_search).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_invite)).setText(R.string.done);
            findViewById(R.id.btn_create_group).setOnClickListener(new CreateGroupClickListener(this));
        } else {
            groupTitle = conversation != null ? conversation.getConversationName() : null;
            name.setText(groupTitle);
            // In this mode the name field starts disabled.
            name.setEnabled(false);
            findViewById(R.id.btn_create_group).setVisibility(View.GONE);
            findViewById(R.id.tv_edit).setOnClickListener(new EditNameClickListener(this));
            ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new SearchTextWatcher(this));
        }
        findViewById(R.id.tv_invite).setOnClickListener(new InviteOrDoneClickListener(this));
        // The adapter is given the mode, with this activity as its click listener.
        adapter = new ParticipantsAdapter(this, shown, this, mode);
        RecyclerView participants = findViewById(R.id.rv_participants);
        participants.setLayoutManager(new LinearLayoutManager(this));
        participants.setAdapter(adapter);
        participants.addOnScrollListener(new LoadMoreScrollListener(this));
        // distinctUntilChanged drops a query equal to the one just before it: typing ab, then ab
        // again, reaches the consumer only once.
        searches = searchSubject.distinctUntilChanged().subscribe(new SearchResultConsumer(this));
        if (mode == 2) {
            // Mode 2 starts with a load for the conversation with an empty query; mode 1 shows
            // only the passed-in users.
            presenter.loadParticipants(true, conversationId, "");
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops search results from reaching the activity while it is torn down.
        searches.dispose();
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * A participant of the group was tapped: what can be done with them.
     */
    @Override
    public void onParticipantSelected(ChatUser user) {
        if (mode != 2) {
            return;
        }
        // Kept in a field for the listeners, which receive this activity; a new dialog is built on
        // every tap.
        clickedUser = user;
        popupDialog = new Dialog(this);
        popupDialog.setContentView(R.layout.dialog_participant_options);
        TextView title = popupDialog.findViewById(R.id.tv_participant_name);
        TextView reply = popupDialog.findViewById(R.id.tv_reply_option);
        View container = popupDialog.findViewById(R.id.ll_participant_options);
        title.setText(user.getName());
        popupDialog.findViewById(R.id.tv_remove_participant).setOnClickListener(new RemoveMemberClickListener(this, title, reply, container));
        popupDialog.findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(this));
        // The show listener is set before show() so it runs when this dialog appears.
        popupDialog.setOnShowListener(new ReplyOptionDialogShowListener(this, title, reply, container));
        popupDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 with RESULT_OK reloads the participants.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            onConversationUpdated();
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void showParticipants(ParticipantsResponseModel response, boolean clear) {
        onParticipantsLoaded(response, clear);
    }

    @Override
    public void showEmptyState() {
        // An empty list with the flag true gives the adapter nothing to show.
        adapter.updateParticipants(new ArrayList<>(), true);
    }

    @Override
    public void updateGroupName(String groupName) {
        // groupTitle and the name field are kept in step.
        groupTitle = groupName;
        ((EditText) findViewById(R.id.et_grp_name)).setText(groupName);
    }

    @Override
    public void onParticipantsLoaded(ParticipantsResponseModel response, boolean clear) {
        // The response is unwrapped to its participant list, and clear is passed on unchanged;
        // showParticipants takes the same route.
        adapter.updateParticipants(response.getParticipantsResponse().getParticipantList(), clear);
    }

    @Override
    public void onGroupCreated() {
        // RESULT_OK tells the caller that the group was made.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onConversationUpdated() {
        // The same reload as the first one in onCreate: a new load with an empty query.
        presenter.loadParticipants(true, conversationId, "");
    }
}
