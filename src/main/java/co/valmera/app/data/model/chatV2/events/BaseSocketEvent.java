package co.valmera.app.data.model.chatV2.events;

/**
 * An event the chat server pushes over the socket.
 */
public class BaseSocketEvent {
}
