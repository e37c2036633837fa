/*
 * Wraps under data the Conversation that a message page belongs to and the page itself as
 * MessageV2 objects. Either part is null when nothing fills it.
 */
package co.valmera.app.data.model.chatV2;

import java.util.ArrayList;

/**
 * A page of a conversation's messages (newest first) and the conversation itself.
 */
public class ConversationMessagesResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private Conversation conversation;
        private ArrayList<MessageV2> messageList;

        public Conversation getConversation() {
            return conversation;
        }

        public ArrayList<MessageV2> getMessageList() {
            return messageList;
        }
    }
}
