/*
 * Holds one chat message's id, type, text, attachment link and creation time, and lets Android
 * pass it between components as a Parcel. writeToParcel writes the five fields in a fixed order
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * Only the type, text and attachment have setters. The id and creation time have getters alone.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message as the server stores it (first chat version), and the message of a broadcast.
 */
public class Message implements Parcelable {

    private int messageId;
    private int messageType;
    private String message;
    private String attachmentUrl;
    private String messageCreatedAt;

    public Message() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two ints, then three
     * strings. Adding or moving a field in one method but not the other shifts every later value.
     */
    protected Message(Parcel in) {
        messageId = in.readInt();
        messageType = in.readInt();
        message = in.readString();
        attachmentUrl = in.readString();
        messageCreatedAt = in.readString();
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeInt(messageType);
        dest.writeString(message);
        dest.writeString(attachmentUrl);
        dest.writeString(messageCreatedAt);
    }

    @Override
    public int describeContents() {
        // Returns no flags because the object holds no file descriptors.
        return 0;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getMessageCreatedAt() {
        return messageCreatedAt;
    }
}
