/*
 * Forwards message socket events to the chat window by posting each one, wrapped in a
 * MessageEventDispatcher, to the activity's handler, so handleMessageEvent runs on that handler's
 * thread instead of the caller's.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import app.chat.send.MessageCallback;

public class ChatWindowMessageCallback implements MessageCallback {
    public final ChatWindowActivity activity;

    public ChatWindowMessageCallback(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(MessageSocketEvent event) {
        ChatWindowActivity.getHandler(this.activity).post(new MessageEventDispatcher(this, event));
    }
}
