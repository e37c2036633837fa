/*
 * Runnable queued by ChatWindowMessageListener that gives its stored message socket event to
 * handleMessageEvent, using the listener's owner activity at run time.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class MessageEventPoster implements Runnable {
    public final ChatWindowMessageListener listener;
    public final MessageSocketEvent event;

    public MessageEventPoster(ChatWindowMessageListener listener, MessageSocketEvent event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        ChatWindowActivity.handleMessageEvent(this.listener.owner, this.event);
    }
}
