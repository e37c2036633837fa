/*
 * Holds one row of the conversation flags table: the row key, which stays null until an insert
 * sets it, and the conversation id string, both read and written by DbConversationFlagsDao.
 */
package co.valmera.app.data.model.chat;

/**
 * greenDAO entity: per-conversation flags; only the row key and the conversation id are stored.
 */
public class DbConversationFlags {

    private Long id;
    private String conversationId;

    public DbConversationFlags() {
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

}
