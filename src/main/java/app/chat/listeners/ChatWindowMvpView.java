package app.chat.listeners;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chatV2.Conversation;
import co.valmera.app.data.model.chatV2.MessageV2;

import app.base.MvpView;
import app.chat.send.MessageCallback;

import java.util.List;

/**
 * What the chat window shows for its presenter.
 */
public interface ChatWindowMvpView extends MvpView {

    /**
     * The conversation is known (opened, found or created): its title, and its messages follow.
     */
    void showConversation(Conversation conversation);

    /**
     * Messages, newest first; older ones are added at the end of the list.
     */
    void showMessages(List<MessageV2> messages, boolean olderMessages);

    /**
     * A message that was sent or received, or a change of one already shown.
     */
    void showMessage(MessageV2 message);

    /**
     * Uploads a message's attachment; the presenter hears of it in onMessageSent.
     */
    void uploadAttachment(MessageV2 message);

    /**
     * Sends a stored message in the background, while the socket is not connected; the presenter
     * hears of it in onQueuedMessageSent.
     */
    void queueMessage(DbMessage message);

    /**
     * Hears the server's acknowledgements of the messages sent.
     */
    MessageCallback getMessageCallback();
}
