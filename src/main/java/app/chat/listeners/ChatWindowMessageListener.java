/*
 * Receives message socket events and posts each, wrapped in a MessageEventPoster, to the chat
 * window's handler, which later passes it to handleMessageEvent on the handler's thread.
 */
package app.chat.listeners;

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;

import app.chat.send.MessageCallback;

public class ChatWindowMessageListener implements MessageCallback {
    public final ChatWindowActivity owner;

    public ChatWindowMessageListener(ChatWindowActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onMessageReceived(MessageSocketEvent event) {
        ChatWindowActivity.getHandler(this.owner).post(new MessageEventPoster(this, event));
    }
}
