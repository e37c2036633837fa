/*
 * Wraps the conversation list under data. The getter is named getConversationResponse but returns
 * that same data field.
 */
package co.valmera.app.data.model.chatV2;

import java.util.ArrayList;

/**
 * A page of the user's conversations.
 */
public class ConversationModelV2 {

    private ConversationResponse data;

    public ConversationResponse getConversationResponse() {
        return data;
    }

    public static class ConversationResponse {

        private ArrayList<Conversation> conversationList;

        public ArrayList<Conversation> getConversationList() {
            return conversationList;
        }
    }
}
