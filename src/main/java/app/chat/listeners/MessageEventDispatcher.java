/*
 * Runnable queued by ChatWindowMessageCallback that passes one message socket event to
 * ChatWindowActivity.handleMessageEvent, reading the activity from the callback when it runs.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

public class MessageEventDispatcher implements Runnable {
    public final ChatWindowMessageCallback callback;
    public final MessageSocketEvent event;

    public MessageEventDispatcher(ChatWindowMessageCallback callback, MessageSocketEvent event) {
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void run() {
        ChatWindowActivity.handleMessageEvent(this.callback.activity, this.event);
    }
}
