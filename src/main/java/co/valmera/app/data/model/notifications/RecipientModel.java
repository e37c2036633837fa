/*
 * One selectable recipient option. Its isSelected flag is the only value that can change after it
 * is built, and the flag travels through a Parcel along with name, value and type.
 */
package co.valmera.app.data.model.notifications;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a notification's recipients: a batch (value: its code), a course (its id) or the
 * kind of user it goes to (type "radio", only one of them chosen).
 */
public class RecipientModel implements Parcelable {

    private String name;
    private String value;
    private String type;
    /**
     * Starts false, so an option is unselected until setSelected or a Parcel says otherwise.
     */
    private boolean isSelected;

    protected RecipientModel(Parcel in) {
        name = in.readString();
        value = in.readString();
        type = in.readString();
        // The flag is stored as a single byte, 1 for selected and 0 otherwise; any non-zero byte
        // reads back as true.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(type);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecipientModel> CREATOR = new Creator<RecipientModel>() {
        @Override
        public RecipientModel createFromParcel(Parcel in) {
            return new RecipientModel(in);
        }

        @Override
        public RecipientModel[] newArray(int size) {
            return new RecipientModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
