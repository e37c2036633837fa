package app.tutor.chatslist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.home.chatslist.ChatConversationListAdapter;
import co.valmera.app.ui.tutor.home.chatslist.ChatConversationListAdapter$ChatConversationViewHolder_ViewBinding;

/**
 * Debounced click on a conversation row that forwards to the view holder.
 */
public class ConversationClickListener extends DebouncingOnClickListener {

    public final ChatConversationListAdapter$ChatConversationViewHolder_ViewBinding binding;
    public final ChatConversationListAdapter.ChatConversationViewHolder holder;

    public ConversationClickListener(ChatConversationListAdapter$ChatConversationViewHolder_ViewBinding binding, ChatConversationListAdapter.ChatConversationViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.chatClicked();
        // Always throws after chatClicked returns, so each click ends in a NullPointerException.
        throw null;
    }
}
