/*
 * Holds the id, text, pre text and time of a conversation's last message, all read-only. It is
 * Serializable because Conversation holds it and is Serializable; a non-serializable field here
 * would make serializing a Conversation fail.
 */
package co.valmera.app.data.model.chatV2;

import java.io.Serializable;

/**
 * The last message of a conversation, as the conversation list shows it.
 */
public class LastMessageDetails implements Serializable {

    private int lastMessageId;
    private String lastMessageText;
    private String lastMessagePreText;
    private String lastMessageTime;

    public int getLastMessageId() {
        return lastMessageId;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    public String getLastMessagePreText() {
        return lastMessagePreText;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }
}
