/*
 * Holds one planned call or demo and parcels its four fields, id, type, time and status, in one
 * fixed order that the Parcel constructor reads back.
 */
package co.valmera.app.data.model.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A call or a demo planned with an enquirer (type), due at a time ("yyyy-MM-dd HH:mm:ss");
 * its status is "created" until it is marked "done".
 */
public class EnquiryActivity implements Parcelable {

    private int id;
    private String type;
    private String time;
    private String status;

    /**
     * The constructor sets only type and time; id stays 0 and status stays null.
     */
    public EnquiryActivity(String type, String time) {
        this.type = type;
        this.time = time;
    }

    /**
     * The read order must match writeToParcel exactly: id, type, time, status.
     */
    protected EnquiryActivity(Parcel in) {
        id = in.readInt();
        type = in.readString();
        time = in.readString();
        status = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the time field, the one moment the activity is due at.
     */
    public String getEndTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(time);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EnquiryActivity> CREATOR = new Creator<EnquiryActivity>() {
        @Override
        public EnquiryActivity createFromParcel(Parcel in) {
            return new EnquiryActivity(in);
        }

        @Override
        public EnquiryActivity[] newArray(int size) {
            return new EnquiryActivity[size];
        }
    };
}
