package co.valmera.app.data.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact of the phone (or one typed in): a name and a number, picked or not.
 */
public class ContactModel implements Parcelable {

    private final String name;
    private final String mobile;
    private boolean selected;

    public ContactModel(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    protected ContactModel(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactModel> CREATOR = new Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(Parcel in) {
            return new ContactModel(in);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
