/*
 * Shows the user's chat contacts from the presenter in a searchable list and opens a conversation
 * with the contact that is tapped. onCreate first builds the view binding, which fills tv_search,
 * searchView and rvContacts. It then injects and attaches the presenter, installs an empty adapter
 * and the search listeners, and fetches contacts. showContacts installs an adapter over the
 * fetched list, and onDestroy detaches the presenter and releases the binding.
 */
package co.valmera.app.ui.common.chat.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.data.model.chat.ChatContact;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import app.chat.contacts.ChatContactsPresenter;
import app.chat.contacts.ChatContactsView;
import app.chat.contacts.ContactsQueryListener;
import app.chat.contacts.HideSearchClickListener;
import app.chat.contacts.ShowSearchOnCloseListener;

import java.util.ArrayList;

/**
 * The chat's contacts (first version): the users the user has a conversation with, searched by
 * name or batch; a tap opens the conversation.
 */
public class ChatContactsActivity extends BaseActivity implements ChatContactsView, ChatContactsAdapter.OnContactClickListener {

    public ChatContactsPresenter<ChatContactsView> presenter;
    public TextView tv_search;
    public SearchView searchView;
    public RecyclerView rvContacts;
    private ChatContactsAdapter adapter;
    private ChatContactsActivity_ViewBinding binding;

    /**
     * Static access to the private adapter for code that is given this activity. It returns
     * whichever adapter showContacts installed last.
     */
    public static ChatContactsAdapter getAdapter(ChatContactsActivity activity) {
        return activity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_contacts);
        // Must run before the RecyclerView and SearchView setup below, because those fields stay
        // null until the binding sets them.
        binding = new ChatContactsActivity_ViewBinding(this, getWindow().getDecorView());
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Starts with an empty list so the RecyclerView has an adapter before the contacts arrive.
        adapter = new ChatContactsAdapter(new ArrayList<>(), this);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(adapter);
        searchView.setOnQueryTextListener(new ContactsQueryListener(this));
        searchView.setOnSearchClickListener(new HideSearchClickListener(this));
        searchView.setOnCloseListener(new ShowSearchOnCloseListener(this));
        presenter.fetchContacts();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // The binding throws if unbound twice, so this call must run only once per activity.
        binding.unbind();
        super.onDestroy();
    }

    public void onSearchClicked() {
        // Opens the search field for typing, as a tap on its icon would.
        searchView.setIconified(false);
    }

    @Override
    public void showContacts(ArrayList<ChatContact> chatContacts) {
        // Each result installs a new adapter instead of updating the old one, so getAdapter
        // afterwards returns this one.
        adapter = new ChatContactsAdapter(chatContacts, this);
        rvContacts.setAdapter(adapter);
    }

    @Override
    public void onContactClicked(ChatContact contact) {
        // The participant passed on carries only the contact's user id and name.
        DbParticipant participant = new DbParticipant();
        participant.setUserId(contact.getUserId());
        participant.setName(contact.getName());
        startActivity(new Intent(this, ChatWindowActivity.class)
                .putExtra("Participant_Parcel", participant)
                .putExtra("PARAM_CONVERSATION_ID", contact.getConversationId()));
    }
}
