/*
 * An immutable value: the three strings are set once in the constructor and only read back
 * afterwards.
 */
package app.main.core.util.chat;

/**
 * The attachment of a chat message: its address, its type (extension) and where it is stored on
 * the device once downloaded.
 */
public class ChatMessageRecord {

    private final String url;
    private final String type;
    private final String path;

    /**
     * No argument is checked, so a getter returns null if null was passed in.
     */
    public ChatMessageRecord(String url, String type, String path) {
        this.url = url;
        this.type = type;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
