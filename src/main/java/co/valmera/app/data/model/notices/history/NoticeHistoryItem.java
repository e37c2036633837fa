/*
 * Adds an id and a sender id to a NoticeHistory, plus two flags used by the list, and lets the
 * item travel between screens as a Parcel. A Parcel carries only the three inherited strings, id
 * and userId. status and header are transient and are never written by writeToParcel, so after a
 * Parcel round trip they read 0 and false.
 */
package co.valmera.app.data.model.notices.history;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice of a batch's notices list, by its id; a row that only heads a day's notices (header)
 * carries the day's time. status -1 marks a notice of a page added below others.
 */
public class NoticeHistoryItem extends NoticeHistory implements Parcelable {

    private int id;
    private int userId;
    private transient int status;
    private transient boolean header;

    /**
     * Leaves message and tutorName null and id and userId at 0. Code reading a row must therefore
     * check isHeader() before using those values.
     */
    public NoticeHistoryItem(String time, boolean header) {
        super(null, null, time);
        this.header = header;
    }

    protected NoticeHistoryItem(Parcel in) {
        // Java evaluates the super arguments left to right, so message, tutorName and time are
        // read in the order writeToParcel wrote them.
        super(in.readString(), in.readString(), in.readString());
        id = in.readInt();
        userId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMessage());
        dest.writeString(getTutorName());
        dest.writeString(getTime());
        dest.writeInt(id);
        dest.writeInt(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoticeHistoryItem> CREATOR = new Creator<NoticeHistoryItem>() {
        @Override
        public NoticeHistoryItem createFromParcel(Parcel in) {
            return new NoticeHistoryItem(in);
        }

        @Override
        public NoticeHistoryItem[] newArray(int size) {
            return new NoticeHistoryItem[size];
        }
    };

    public int getId() {
        return id;
    }

    /**
     * The user id of the tutor who sent it (only they may change it).
     */
    public int getUserId() {
        return userId;
    }

    /**
     * The notice's text (its message).
     */
    public String getDescription() {
        return getMessage();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHeader() {
        return header;
    }
}
