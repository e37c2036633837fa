/*
 * Runnable that applies a conversation socket event to the open chat window: the event's
 * conversation is passed to updateConversation only when it is present and its id equals the
 * window's conversation id; otherwise the event is dropped.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class ConversationSocketRefresher implements Runnable {
    public final ChatWindowActivity activity;
    public final ConversationSocketEvent event;

    public ConversationSocketRefresher(ChatWindowActivity activity, ConversationSocketEvent event) {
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
