package co.valmera.app.data.model.notices.history;

import java.io.Serializable;

/**
 * A file uploaded to the media store: its address, name and format (extension).
 */
public class Attachment implements Serializable {

    private String url;
    private String fileName;
    private String format;

    public Attachment(String url, String fileName, String format) {
        this.url = url;
        this.fileName = fileName;
        this.format = format;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFormat() {
        return format;
    }
}
