/*
 * Builds ChatMessageRecords from chat messages and keeps each attachment's downloaded file path in
 * the data manager's store, keyed by integer message id; callers share one instance.
 */
package app.deeplink2;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.chatV2.MessageV2;

import app.main.core.util.chat.ChatMessageRecord;
import app.obrirel.MessageAttachmentStore;

/**
 * Where the attachments of chat messages are stored once downloaded: the message-attachment store
 * of the data manager, by message id.
 */
public final class MessageStore {

    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    private static MessageAttachmentStore store() {
        // Looked up on every call, so the application instance and its component must exist before
        // any method here runs.
        return ValmeraApplication.instance.getApplicationComponent().getDataManager();
    }

    public ChatMessageRecord toRecord(MessageV2 message) {
        String url = message.getMessageAttachmentUrl() != null ? message.getMessageAttachmentUrl() : message.getMessageAttachmentLocalPath();
        String type = message.getMessageAttachmentType();
        // When no type is stored, the text after the last dot is used: ".../photo.png" gives
        // "png".
        if ((type == null || type.isEmpty()) && url != null && url.contains(".")) {
            type = url.substring(url.lastIndexOf('.') + 1);
        }
        return new ChatMessageRecord(url, type, getFilePath(message.getMessageId()));
    }

    public void save(String messageId, ChatMessageRecord record) {
        // A non-numeric id throws NumberFormatException.
        updateFilePath(Integer.parseInt(messageId), record.getPath());
    }

    public void updateFilePath(int messageId, String filePath) {
        store().saveLocalPath(messageId, filePath);
    }

    /**
     * The stored file of a message's attachment, or null while it is not downloaded.
     */
    public String getFilePath(int messageId) {
        // -1 stands for no id and returns null without touching the store.
        return messageId == -1 ? null : store().getLocalPath(messageId);
    }
}
