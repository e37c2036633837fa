package app.chat.listeners;

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity$15;

import app.chat.send.MessageCallback;

/**
 * Receives messages and posts each one to the activity's handler, so it is handled on that
 * handler's thread rather than the caller's.
 */
public class ChatWindowMessageListener implements MessageCallback {
    public final ChatWindowActivity$15 owner;

    public ChatWindowMessageListener(ChatWindowActivity$15 owner) {
        this.owner = owner;
    }

    @Override
    public void onMessageReceived(MessageSocketEvent event) {
        ChatWindowActivity.getHandler(this.owner.this$0).post(new MessageEventPoster(this, event));
    }
}
