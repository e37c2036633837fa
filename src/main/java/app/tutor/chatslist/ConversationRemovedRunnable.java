/*
 * Removes the conversation carried by a socket event from the chat list's adapter. It then shows
 * the empty view if no items remain and hides it otherwise.
 */
package app.tutor.chatslist;

import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;

public class ConversationRemovedRunnable implements Runnable {

    public final ChatsListFragment fragment;
    public final ConversationSocketEvent event;

    public ConversationRemovedRunnable(ChatsListFragment fragment, ConversationSocketEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        ChatsListFragment.getConversationAdapter(fragment).removeConversation(event.getConversation());
        // The count is read after the removal, so removing the last row switches the screen to the
        // empty view.
        if (ChatsListFragment.getConversationAdapter(fragment).getItemCount() <= 0) {
            fragment.showEmptyView(true);
        } else {
            fragment.showEmptyView(false);
        }
    }
}
