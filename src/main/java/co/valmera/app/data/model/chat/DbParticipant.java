/*
 * Holds one member of a conversation: the local row key, the conversation id, and the member's
 * user id, display name and image URL. DbParticipantDao moves it to and from the participant
 * table. The Parcelable methods let it pass between Android components by writing and reading the
 * five fields in one fixed order.
 */
package co.valmera.app.data.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * greenDAO entity: a member of a conversation; Parcelable because the chat window receives it as
 * an Intent extra.
 */
public class DbParticipant implements Parcelable {

    private Long id;
    private String conversationId;
    /**
     * A primitive, so it defaults to 0 and is never null; the table column is NOT NULL to match.
     */
    private int userId;
    private String name;
    private String imageUrl;

    public DbParticipant() {
    }

    protected DbParticipant(Parcel in) {
        // Reads in writeToParcel's order; readValue restores a null id that writeValue recorded,
        // which a plain readLong could not.
        id = (Long) in.readValue(Long.class.getClassLoader());
        conversationId = in.readString();
        userId = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<DbParticipant> CREATOR = new Creator<DbParticipant>() {
        @Override
        public DbParticipant createFromParcel(Parcel in) {
            return new DbParticipant(in);
        }

        @Override
        public DbParticipant[] newArray(int size) {
            return new DbParticipant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(conversationId);
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
