/*
 * Holds one row of the conversation table: the local row key, the conversation id as a string, and
 * a reply status string that DbConversationDao reads and writes.
 */
package co.valmera.app.data.model.chat;

/**
 * greenDAO entity: a stored conversation and whether the signed-in user may reply in it.
 */
public class DbConversation {

    /**
     * Null until the row is inserted; the DAO then sets it from the new row id.
     */
    private Long id;
    private String conversationId;
    /** One of the {@link REPLY_STATUS} names. */
    private String replyStatus;

    /**
     * Reply permission as stored in {@code replyStatus}.
     */
    public enum REPLY_STATUS {
        /**
         * getName(), not name(), gives the stored form. The setter takes a plain String, so values
         * other than these two are not rejected.
         */
        CAN_REPLY("can_reply"),
        CAN_NOT_REPLY("can_not_reply");

        private final String name;

        REPLY_STATUS(String name) {
            this.name = name;
        }

        /** The string stored in the database. */
        public String getName() {
            return name;
        }
    }

    public DbConversation() {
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

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }

}
