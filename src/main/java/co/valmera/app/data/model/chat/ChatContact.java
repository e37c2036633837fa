/*
 * Holds one chat contact and is Serializable so it can travel whole through Java serialization;
 * name, image and batchData can be set, while conversationId is only read.
 */
package co.valmera.app.data.model.chat;

import java.io.Serializable;

/**
 * A contact of the chat (first version): a user the user has a conversation with, and their
 * batches.
 */
public class ChatContact implements Serializable {

    private int userId;
    private String name;
    private String imageUrl;
    /**
     * Kept as one string as given; it is not split or parsed here.
     */
    private String batchData;
    /**
     * 0 when the response has no conversation id.
     */
    private int conversationId;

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

    public String getBatchData() {
        return batchData;
    }

    public void setBatchData(String batchData) {
        this.batchData = batchData;
    }

    public int getConversationId() {
        return conversationId;
    }
}
