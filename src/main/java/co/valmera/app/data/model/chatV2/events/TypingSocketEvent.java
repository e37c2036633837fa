/*
 * Gives the conversation id, which is -1 when absent, and the typing user's name as a plain
 * string.
 */
package co.valmera.app.data.model.chatV2.events;

/**
 * Someone is typing in a conversation.
 */
public class TypingSocketEvent extends BaseSocketEvent {

    private int conversationId = -1;
    private String userName;

    public int getConversationId() {
        return conversationId;
    }

    public String getUserName() {
        return userName;
    }
}
