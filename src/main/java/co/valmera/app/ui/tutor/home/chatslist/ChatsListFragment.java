/*
 * Lists the user's conversations and keeps them current. initViews builds the adapter over a
 * shared list, wires the scroll and search listeners, connects the socket with the stored auth
 * token, subscribes to its bus and loads the first page with an empty query. Search queries flow
 * through searchQuerySubject into presenter loads. Socket events come in through the static handle
 * methods, which post each change to the main thread through handler. The static getters and
 * handlers let the listener and runnable classes reach private state.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.nedstark.icsa.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent;
import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent;
import co.valmera.app.data.model.chatV2.events.TypingSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;

import app.base.BaseFragment;
import app.chat.send.SocketManager;
import app.tutor.chatslist.ChatsListMvpPresenter;
import app.tutor.chatslist.ChatsListMvpView;
import app.tutor.chatslist.ConversationAddedRunnable;
import app.tutor.chatslist.ConversationRemovedRunnable;
import app.tutor.chatslist.ConversationScrollListener;
import app.tutor.chatslist.OnlineStatusRunnable;
import app.tutor.chatslist.SearchQueryListener;
import app.tutor.chatslist.SocketErrorConsumer;
import app.tutor.chatslist.SocketEventConsumer;

import chat.conversations.ConversationAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * The chats tab of the homes: the user's conversations, searched by name, paged as the list
 * scrolls and kept up to date by the chat socket (new messages, typing, presence). A tap opens the
 * conversation; the home's button starts a new one.
 */
public class ChatsListFragment extends BaseFragment implements ChatsListMvpView, ConversationAdapter.OnConversationClickListener {

    public static final String TAG = "ChatsListFragment";
    /**
     * This request code is matched in onActivityResult to recognise a return from a conversation.
     */
    private static final int REQUEST_CHAT = 1;

    public ChatsListMvpPresenter<ChatsListMvpView> presenter;

    public RecyclerView recyclerViewConversations;
    public SearchView svBatches;
    public TextView tvNoConversations;
    public View layoutTutorActions;

    public SocketManager socketHelper;

    /**
     * This is the list the adapter is built over. It is final, so every adapter created in
     * initViews shares this one instance.
     */
    private final ArrayList<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter conversationAdapter;
    /**
     * Receives queries from the search listener and feeds the subscription made in initViews.
     */
    private final PublishSubject<String> searchQuerySubject = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Bound to the main looper, so socket events, which may arrive on another thread, touch the
     * adapter only on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays -1 until a conversation is tapped. After that it holds the last one opened.
     */
    private int openedConversationId = -1;

    public static ConversationAdapter getConversationAdapter(ChatsListFragment fragment) {
        return fragment.conversationAdapter;
    }

    public static PublishSubject<String> getSearchQuerySubject(ChatsListFragment fragment) {
        return fragment.searchQuerySubject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chats_list, container, false);
        // The binding fills the view fields and is kept as the unbinder, so the fields exist
        // before initViews uses them.
        setUnbinder(new ChatsListFragment_ViewBinding(this, view));
        getComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void initViews(View view) {
        conversationAdapter = new ConversationAdapter(getActivity(), conversations, this);
        recyclerViewConversations.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewConversations.setAdapter(conversationAdapter);
        recyclerViewConversations.addOnScrollListener(new ConversationScrollListener(this));
        svBatches.setOnQueryTextListener(new SearchQueryListener(this));
        // distinctUntilChanged drops a query equal to the one just before it. Typing "ab", then
        // "abc", then "ab" loads three times, but "ab" sent twice in a row loads once. Every load
        // here is a refresh.
        disposables.add(searchQuerySubject.distinctUntilChanged()
                .subscribe(query -> presenter.loadConversations(true, query)));

        // the socket is connected once a user is logged in, and carries the live updates
        socketHelper = ((ValmeraApplication) getApplication()).getApplicationComponent().getSocketManager();
        // The auth token is handed to the socket each time the view is set up.
        socketHelper.connect(((ValmeraApplication) getApplication()).getApplicationComponent().getDataManager().getAuthToken());
        // One subscription carries all socket events. Its errors go to SocketErrorConsumer instead
        // of being thrown.
        disposables.add(socketHelper.getRxBus().toObservable()
                .subscribe(new SocketEventConsumer(this), new SocketErrorConsumer(this)));
        // groups and broadcasts are the tutor's
        layoutTutorActions.setVisibility(presenter.isTutor() ? View.VISIBLE : View.GONE);
        // Loads the first page as a refresh, with an empty query.
        presenter.loadConversations(true, "");
    }

    /**
     * A new group or broadcast starts with picking its users.
     */
    public void onNewGroupClicked() {
        startActivity(new Intent(getActivity(), SelectRecipientActivity.class).putExtra("extra_type", "start_group_chat"));
    }

    public void onContactsClicked() {
        startActivity(new Intent(getActivity(), ChatContactsActivity.class));
    }

    public void onNewBroadcastClicked() {
        startActivity(new Intent(getActivity(), SelectRecipientActivity.class).putExtra("extra_type", "broadcast"));
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so initViews can add new
        // subscriptions when the view is created again.
        disposables.clear();
        presenter.detachView();
        super.onDestroyView();
    }

    public void onSearchClicked() {
        svBatches.setIconified(false);
    }

    /**
     * The tab is shown again: its list is loaded anew.
     */
    public void onTabSelected() {
        // Either can be null if the tab is selected before the view exists, or after unbind has
        // cleared svBatches; then nothing loads. The current search text is kept as the query.
        if (presenter != null && svBatches != null) {
            presenter.loadConversations(true, svBatches.getQuery().toString());
        }
    }

    /**
     * The home's button: a conversation with a user picked from the recipients.
     */
    public void onFabClicked() {
        startActivity(new Intent(getActivity(), SelectRecipientActivity.class).putExtra("extra_type", "start_a_conversation"));
    }

    public void showEmptyView(boolean show) {
        tvNoConversations.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConversations(boolean isRefresh, ArrayList<Conversation> conversationList) {
        // A refresh empties the list first; otherwise the page is appended, as when scrolling
        // loads more. The empty view depends on the adapter's total after the add.
        if (isRefresh) {
            conversationAdapter.clear();
        }
        conversationAdapter.addConversations(conversationList);
        showEmptyView(conversationAdapter.getItemCount() <= 0);
    }

    @Override
    public void showConversation(Conversation conversation) {
        conversationAdapter.updateConversation(conversation);
    }

    @Override
    public void onConversationClick(Conversation conversation) {
        // The id is remembered so that this row can be fetched again on return.
        openedConversationId = conversation.getConversationId();
        startActivityForResult(new Intent(getActivity(), ChatWindowActivity.class)
                .putExtra("PARAM_CONVERSATION_ID", conversation.getConversationId())
                .putExtra("PARAM_CONVERSATION", conversation), REQUEST_CHAT);
    }

    /**
     * Back from a conversation: its row shows what happened there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the conversation is fetched again however the chat
        // window closed.
        if (requestCode == REQUEST_CHAT) {
            presenter.fetchConversation(openedConversationId);
        }
    }

    public static void handleConversationEvent(ChatsListFragment fragment, ConversationSocketEvent event) {
        // Any other type, a null type included, is handled as an added or changed conversation.
        if ("remove".equals(event.getType())) {
            fragment.handler.post(new ConversationRemovedRunnable(fragment, event));
        } else {
            fragment.handler.post(new ConversationAddedRunnable(fragment, event));
        }
    }

    public static void handleTypingEvent(ChatsListFragment fragment, TypingSocketEvent event) {
        // Each typing event shows typing at once and clears it 3000 ms later.
        fragment.handler.post(() -> fragment.conversationAdapter.setTypingStatus(event, true));
        fragment.handler.postDelayed(() -> fragment.conversationAdapter.setTypingStatus(event, false), 3000);
    }

    public static void handleOnlineOfflineEvent(ChatsListFragment fragment, OnlineOfflineSocketEvent event) {
        fragment.handler.post(new OnlineStatusRunnable(fragment, event));
    }
}
