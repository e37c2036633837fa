/*
 * conversationId starts at -1 when no id is given. isOnline returns the int flag, not a boolean.
 */
package co.valmera.app.data.model.chatV2.events;

/**
 * The other user of a one to one conversation came online (1) or went offline (0).
 */
public class OnlineOfflineSocketEvent extends BaseSocketEvent {

    private int conversationId = -1;
    private int isOnline;

    public int getConversationId() {
        return conversationId;
    }

    public int isOnline() {
        return isOnline;
    }
}
