/*
 * Carries one chat message between the message table and Android components. DbMessageDao fills
 * and stores its fields, and the Parcelable methods flatten it into a Parcel and rebuild it.
 * writeToParcel and the Parcel constructor walk the ten fields in the same order, and that shared
 * order is the only thing tying each read to its write. The status is a free string; the STATUS
 * enum names the expected values.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * greenDAO entity: one chat message, local until the server assigns its messageId; Parcelable
 * because it travels in Bundles to the send task and its receiver.
 */
public class DbMessage implements Parcelable {

    /**
     * Local row key; stays null until the DAO inserts the row and copies the new row id in.
     */
    private Long id;
    /** The server's id, null until the message is delivered. */
    private Integer messageId;
    private String conversationId;
    private String messageText;
    private String messageType;
    /** One of the {@link STATUS} names. */
    private String messageStatus;
    private String attachmentUrl;
    private String localAttachmentUrl;
    /**
     * A primitive int, so an unset sender is 0 rather than null; the table column is NOT NULL to
     * match.
     */
    private int senderUserId;
    private String messageCreatedAt;

    /**
     * Delivery state as stored in {@code messageStatus}.
     */
    public enum STATUS {
        /**
         * Store getName(), such as sending, not the constant name SENDING; setMessageStatus
         * accepts any string.
         */
        SENDING("sending"),
        DELIVERED("delivered"),
        NOT_DELIVERED("not_delivered");

        private final String name;

        STATUS(String name) {
            this.name = name;
        }

        /** The string stored in the database. */
        public String getName() {
            return name;
        }
    }

    public DbMessage() {
    }

    protected DbMessage(Parcel in) {
        // readValue pairs with writeValue, so a null id or messageId survives the round trip. If
        // the order here drifts from writeToParcel, these casts can fail.
        id = (Long) in.readValue(Long.class.getClassLoader());
        messageId = (Integer) in.readValue(Integer.class.getClassLoader());
        conversationId = in.readString();
        messageText = in.readString();
        messageType = in.readString();
        messageStatus = in.readString();
        attachmentUrl = in.readString();
        localAttachmentUrl = in.readString();
        // Reads must follow writeToParcel's order exactly; swapping two string fields would
        // silently swap their values.
        senderUserId = in.readInt();
        messageCreatedAt = in.readString();
    }

    /**
     * Used by Parcel and Bundle to rebuild messages; newArray creates the typed arrays they need.
     */
    public static final Creator<DbMessage> CREATOR = new Creator<DbMessage>() {
        @Override
        public DbMessage createFromParcel(Parcel in) {
            return new DbMessage(in);
        }

        @Override
        public DbMessage[] newArray(int size) {
            return new DbMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(messageId);
        dest.writeString(conversationId);
        dest.writeString(messageText);
        dest.writeString(messageType);
        dest.writeString(messageStatus);
        dest.writeString(attachmentUrl);
        dest.writeString(localAttachmentUrl);
        dest.writeInt(senderUserId);
        dest.writeString(messageCreatedAt);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getLocalAttachmentUrl() {
        return localAttachmentUrl;
    }

    public void setLocalAttachmentUrl(String localAttachmentUrl) {
        this.localAttachmentUrl = localAttachmentUrl;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(int senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getMessageCreatedAt() {
        return messageCreatedAt;
    }

    public void setMessageCreatedAt(String messageCreatedAt) {
        this.messageCreatedAt = messageCreatedAt;
    }

}
