/*
 * Declares the chat store's operations on conversation reply status and message rows; all but
 * clearAll return a Boolean result.
 */
package app.chatdb;

import co.valmera.app.data.model.chat.DbMessage;

public interface ChatRepository {

    Boolean isCanReply(String conversationId);
    Boolean insertMessage(DbMessage dbMessage, String conversationId);
    Boolean deleteMessage(Long messageId);
    Boolean setCanReply(String conversationId, boolean canReply);
    Boolean updateMessageStatus(Long messageId, String status);
    Boolean resetSendingMessages();
    void clearAll();
}
