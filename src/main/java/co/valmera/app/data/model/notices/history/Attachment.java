package co.valmera.app.data.model.notices.history;

/**
 * A file uploaded to the attachment store, and the address it is served at.
 */
public class Attachment {

    private String url;
    private String fileName;

    public Attachment(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
