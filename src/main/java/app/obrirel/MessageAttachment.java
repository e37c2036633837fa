/*
 * Holds one attachment row; the constructor stores its url argument as localPath and leaves id
 * null.
 */
package app.obrirel;

public class MessageAttachment {

    public Integer id;

    public Integer messageId;

    public String localPath;

    public MessageAttachment(Integer messageId, String url) {
        this.messageId = messageId;
        this.localPath = url;
    }
}
