/*
 * An immutable pair of a contact's name and mobile number, both set once in a constructor.
 * writeToParcel writes name then mobile, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package co.valmera.app.data.model.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact of the phone: a name and a mobile number; parcelled in a retry's bundle.
 */
public class ContactModel implements Parcelable {

    /**
     * Both fields are final, so a contact never changes after creation. Either value may be null,
     * since neither constructor checks it.
     */
    private final String name;
    private final String mobile;

    public ContactModel(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    protected ContactModel(Parcel in) {
        name = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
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
}
