/*
 * Describes a chat user and adapts it to the Selectable picker contract. The item id is the user
 * id as text, and the item name is the user's name. The selected flag is local state that a picker
 * toggles through setIsSelected. Parcel support is built on Java serialization: writeToParcel
 * writes the whole object as one Serializable and CREATOR casts it back, so every field,
 * Permissions included, must stay Serializable.
 */
package co.valmera.app.data.model.chatV2;

import android.os.Parcel;

import co.valmera.app.ui.base.Selectable;

import java.io.Serializable;

/**
 * A user of the chat: someone to write to, or a participant of a conversation.
 */
public class ChatUser implements Serializable, Selectable {

    private int userId;
    private String name;
    private String imageUrl;
    private String subName;
    private int userType;
    private int conversationId;
    private Permissions permissions;
    private boolean selected;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubName() {
        return subName;
    }

    public int getUserType() {
        return userType;
    }

    public int getConversationId() {
        return conversationId;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    @Override
    public String getItemId() {
        // For example, a userId of 42 gives the item id "42".
        return String.valueOf(userId);
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A picker hands the user on in an intent (Selectable is Parcelable) as its serialized form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<ChatUser> CREATOR = new Creator<ChatUser>() {
        @Override
        public ChatUser createFromParcel(Parcel in) {
            // Rebuilds a new object from the serialized form rather than returning the instance
            // that was written. A selection change made on one copy therefore does not show on the
            // other.
            return (ChatUser) in.readSerializable();
        }

        @Override
        public ChatUser[] newArray(int size) {
            return new ChatUser[size];
        }
    };
}
