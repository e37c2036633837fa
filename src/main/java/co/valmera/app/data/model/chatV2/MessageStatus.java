/*
 * Maps each status to a fixed int from 0 to 4. getStatus returns that explicit value, not the
 * ordinal.
 */
package co.valmera.app.data.model.chatV2;

/**
 * Where a message of the chat is on its way from its sender to its readers.
 */
public enum MessageStatus {
    SENDING(0), NOT_SENT(1), SENT(2), DELIVERED(3), SEEN(4);

    private final int status;

    MessageStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
