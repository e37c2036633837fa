/*
 * Applies a conversation socket event to the chat list. The event's conversation is moved to the
 * top of the fragment's adapter, and a receive event is emitted for that conversation's last
 * message id. The empty view is then shown or hidden from the adapter's item count after the move.
 */
package app.tutor.chatslist;

import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

public class ConversationAddedRunnable implements Runnable {

    public final ChatsListFragment fragment;
    public final ConversationSocketEvent event;

    public ConversationAddedRunnable(ChatsListFragment fragment, ConversationSocketEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        ChatsListFragment.getConversationAdapter(fragment).moveConversationToTop(event.getConversation());
        fragment.socketHelper.emitMessageEvent(event.getConversation().getConversationId(), event.getConversation().getLastMessageDetails().getLastMessageId(),
                "receive");
        if (ChatsListFragment.getConversationAdapter(fragment).getItemCount() <= 0) {
            fragment.showEmptyView(true);
        } else {
            fragment.showEmptyView(false);
        }
    }
}
