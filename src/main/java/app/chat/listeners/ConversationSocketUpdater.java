/*
 * Runnable that updates the open chat window from a conversation socket event; a missing
 * conversation, or one whose id differs from the window's conversation id, leaves the window
 * untouched.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class ConversationSocketUpdater implements Runnable {
    public final ChatWindowActivity activity;
    public final ConversationSocketEvent event;

    public ConversationSocketUpdater(ChatWindowActivity activity, ConversationSocketEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        if (this.event.getConversation() != null
                && ChatWindowActivity.getConversationId(this.activity) == this.event.getConversation().getConversationId()) {
            this.activity.updateConversation(this.event.getConversation());
        }
    }
}
