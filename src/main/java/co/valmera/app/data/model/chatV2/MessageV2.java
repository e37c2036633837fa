/*
 * Represents one conversation message, both as received and as composed locally before the server
 * has given it an id. A locally built message starts with messageId -1 and type 1, can carry the
 * identifier key and a local attachment path before any URL exists, and is updated through its
 * setters as id, status and attachment become known. writeToParcel and the Parcel constructor move
 * all twelve fields in one fixed order, so both must change together.
 */
package co.valmera.app.data.model.chatV2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message of a conversation: text (type 1) or an attachment with an optional text (type 2).
 * The sender's key (mik) ties a sent message to the server's acknowledgement.
 */
public class MessageV2 implements Parcelable {

    /**
     * -1 marks a message that has no server id yet; setMessageId replaces it.
     */
    private int messageId = -1;
    private int conversationId;
    private String messageIdentifierKey;
    /**
     * Defaults to 1, so a message built with the no-argument constructor counts as text unless
     * setMessageType changes it.
     */
    private int messageType = 1;
    private String messageText;
    private String messageAttachmentUrl;
    private String messageAttachmentType;
    /**
     * Kept separate from messageAttachmentUrl. Both are parcelled, so a message handed between
     * components keeps its local file path.
     */
    private String messageAttachmentLocalPath;
    /**
     * Holds a MessageStatus number from 0 to 4. A new object starts at 0, which is the value of
     * SENDING.
     */
    private int messageStatus;
    private int senderUserId;
    private String senderName;
    private String messageCreatedAt;

    public MessageV2() {
    }

    /**
     * Reads in writeToParcel's order: id, conversation id, key, type, text, URL, attachment type,
     * local path, status, sender id, sender name and creation time. The int and string reads must
     * match the writes one for one.
     */
    protected MessageV2(Parcel in) {
        messageId = in.readInt();
        conversationId = in.readInt();
        messageIdentifierKey = in.readString();
        messageType = in.readInt();
        messageText = in.readString();
        messageAttachmentUrl = in.readString();
        messageAttachmentType = in.readString();
        messageAttachmentLocalPath = in.readString();
        messageStatus = in.readInt();
        senderUserId = in.readInt();
        senderName = in.readString();
        messageCreatedAt = in.readString();
    }

    public static final Creator<MessageV2> CREATOR = new Creator<MessageV2>() {
        @Override
        public MessageV2 createFromParcel(Parcel in) {
            return new MessageV2(in);
        }

        @Override
        public MessageV2[] newArray(int size) {
            return new MessageV2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, so a null text, URL or path is written as null and reads
        // back as null.
        dest.writeInt(messageId);
        dest.writeInt(conversationId);
        dest.writeString(messageIdentifierKey);
        dest.writeInt(messageType);
        dest.writeString(messageText);
        dest.writeString(messageAttachmentUrl);
        dest.writeString(messageAttachmentType);
        dest.writeString(messageAttachmentLocalPath);
        dest.writeInt(messageStatus);
        dest.writeInt(senderUserId);
        dest.writeString(senderName);
        dest.writeString(messageCreatedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessageIdentifierKey() {
        return messageIdentifierKey;
    }

    public void setMessageIdentifierKey(String messageIdentifierKey) {
        this.messageIdentifierKey = messageIdentifierKey;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageAttachmentUrl() {
        return messageAttachmentUrl;
    }

    public void setMessageAttachmentUrl(String messageAttachmentUrl) {
        this.messageAttachmentUrl = messageAttachmentUrl;
    }

    public String getMessageAttachmentType() {
        return messageAttachmentType;
    }

    public void setMessageAttachmentType(String messageAttachmentType) {
        this.messageAttachmentType = messageAttachmentType;
    }

    public String getMessageAttachmentLocalPath() {
        return messageAttachmentLocalPath;
    }

    public void setMessageAttachmentLocalPath(String messageAttachmentLocalPath) {
        this.messageAttachmentLocalPath = messageAttachmentLocalPath;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(int senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessageCreatedAt() {
        return messageCreatedAt;
    }
}
