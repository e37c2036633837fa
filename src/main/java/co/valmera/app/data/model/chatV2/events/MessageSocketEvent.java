/*
 * Pairs a type string with a MessageV2. It extends BaseSocketEvent so it can travel through
 * SocketEventRxBus, and type is a plain string compared as text.
 */
package co.valmera.app.data.model.chatV2.events;

import co.valmera.app.data.model.chatV2.MessageV2;

/**
 * A message was added to a conversation ("add"), or its status changed ("seen"); the server's
 * acknowledgement of a sent message has the same form.
 */
public class MessageSocketEvent extends BaseSocketEvent {

    private String type;
    private MessageV2 message;

    public String getType() {
        return type;
    }

    public MessageV2 getMessage() {
        return message;
    }
}
