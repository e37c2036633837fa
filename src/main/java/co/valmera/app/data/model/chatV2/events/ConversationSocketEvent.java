/*
 * Pairs a type string with the affected Conversation. It extends BaseSocketEvent so it can travel
 * through SocketEventRxBus, and type tells which of the two cases applies.
 */
package co.valmera.app.data.model.chatV2.events;

import co.valmera.app.data.model.chatV2.Conversation;

/**
 * A conversation was added or changed ("add") or the user left it ("remove").
 */
public class ConversationSocketEvent extends BaseSocketEvent {

    private String type;
    private Conversation conversation;

    public String getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
