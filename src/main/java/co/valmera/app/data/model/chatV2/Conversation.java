/*
 * Carries what a conversation row needs: its ids, name, image, unread count, online flag, typing
 * state, the user's Permissions and the LastMessageDetails. The class is Serializable, so the
 * nested Permissions and LastMessageDetails must stay Serializable too. Setters exist only for the
 * parts that change while a screen is shown: name, unread count, online flag and the typing
 * fields.
 */
package co.valmera.app.data.model.chatV2;

import java.io.Serializable;

/**
 * A conversation of the chat (one to one, group or broadcast) as the backend lists it.
 */
public class Conversation implements Serializable {

    private int conversationId;
    private int conversationType;
    private String conversationName;
    private String conversationImage;
    private int unreadMessageCount;
    /**
     * This is an int, not a boolean. OnlineOfflineSocketEvent carries its 1 or 0 as the same type,
     * so setIsOnline can take that value directly.
     */
    private int isOnline;
    /**
     * A boxed Boolean that starts at false, so getIsTyping returns false rather than null for a
     * new object. Calling setIsTyping(null) would still make it null.
     */
    private Boolean isTyping = false;
    private String whoIsTyping;
    private Permissions permissions;
    private LastMessageDetails lastMessageDetails;

    public int getConversationId() {
        return conversationId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getConversationImage() {
        return conversationImage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public Boolean getIsTyping() {
        return isTyping;
    }

    public void setIsTyping(Boolean isTyping) {
        this.isTyping = isTyping;
    }

    public String getWhoIsTyping() {
        return whoIsTyping;
    }

    public void setWhoIsTyping(String whoIsTyping) {
        this.whoIsTyping = whoIsTyping;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public LastMessageDetails getLastMessageDetails() {
        return lastMessageDetails;
    }
}
