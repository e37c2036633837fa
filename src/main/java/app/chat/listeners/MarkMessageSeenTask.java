/*
 * Runnable that marks a received message as seen by emitting a "seen" status, with its
 * conversation id and message id, through the activity's messageStatusUpdater.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class MarkMessageSeenTask implements Runnable {
    public final ChatWindowActivity activity;
    public final MessageSocketEvent event;

    public MarkMessageSeenTask(ChatWindowActivity activity, MessageSocketEvent event) {
        this.activity = activity;
        this.event = event;
    }

    /**
     * The event is kept until run, so both ids are read from its message only when the task
     * executes.
     */
    @Override
    public void run() {
        activity.messageStatusUpdater.emitMessageEvent(event.getMessage().getConversationId(), event.getMessage().getMessageId(), "seen");
    }
}
