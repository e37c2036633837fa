/*
 * Declares inserting, clearing and looking up attachment paths by message id.
 */
package app.obrirel;

public interface MessageAttachmentDao {

    void insert(MessageAttachment attachment);

    void deleteAll();

    String getLocalPath(int messageId);

}
