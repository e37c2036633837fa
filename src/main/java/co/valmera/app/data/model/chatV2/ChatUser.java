package co.valmera.app.data.model.chatV2;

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
}
