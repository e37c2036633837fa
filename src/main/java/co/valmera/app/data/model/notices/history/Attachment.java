/*
 * Holds one attached file and carries it between Android components as a Parcel. Only fileName and
 * localPath can change after construction; every other value comes from the three-argument
 * constructor, a Parcel, or whatever fills the private fields directly.
 */
package co.valmera.app.data.model.notices.history;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file the upload service holds (url, public_id, format) and the backend lists by id; localPath
 * is the device's copy, while one is being uploaded.
 */
public class Attachment implements Parcelable {

    private int id;
    private String fileName;
    private String format;
    private String public_id;
    private String url;
    private String localPath;

    public Attachment() {
    }

    /**
     * Builds an attachment known only by its location, name and type; id stays 0, and public_id
     * and localPath stay null.
     */
    public Attachment(String url, String fileName, String format) {
        this.url = url;
        this.fileName = fileName;
        this.format = format;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field in
     * one method without the other shifts every later value.
     */
    protected Attachment(Parcel in) {
        id = in.readInt();
        fileName = in.readString();
        format = in.readString();
        public_id = in.readString();
        url = in.readString();
        localPath = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFormat() {
        return format;
    }

    public String getPublic_id() {
        return public_id;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(fileName);
        dest.writeString(format);
        dest.writeString(public_id);
        dest.writeString(url);
        // localPath is parcelled as well, so a device path set with setLocalPath survives being
        // handed to another screen.
        dest.writeString(localPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
