/*
 * Builds the enquiry statuses from three parallel resource arrays and looks one up by its backend
 * value; a status can also travel in a Parcel, with its selection flag. find takes a list from
 * getStatuses and resolves a status string, such as an Enquiry's status, to its entry with name
 * and colour.
 */
package co.valmera.app.data.model.enquiry;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import co.nedstark.icsa.R;

import java.util.ArrayList;

/**
 * Where an enquiry stands: its name, the value the backend keeps and the colour it shows in.
 */
public class EnquiryStatus implements Parcelable {

    private final String name;
    private final String value;
    private final String colorCode;
    private boolean isSelected;

    public EnquiryStatus(String name, String value, String colorCode) {
        this.name = name;
        this.value = value;
        this.colorCode = colorCode;
    }

    /**
     * Reads name, value, colour and the selection byte in the order writeToParcel writes them.
     */
    protected EnquiryStatus(Parcel in) {
        name = in.readString();
        value = in.readString();
        colorCode = in.readString();
        isSelected = in.readByte() != 0;
    }

    /**
     * The statuses an enquiry can have, in the order they are offered (res/values/strings_enquiry).
     */
    public static ArrayList<EnquiryStatus> getStatuses(Context context) {
        String[] names = context.getResources().getStringArray(R.array.enquiry_status_names);
        String[] values = context.getResources().getStringArray(R.array.enquiry_status_values);
        String[] colors = context.getResources().getStringArray(R.array.enquiry_status_colors);
        ArrayList<EnquiryStatus> statuses = new ArrayList<>();
        // Index i pairs the i-th name, value and colour. The values and colors arrays must be at
        // least as long as names, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            statuses.add(new EnquiryStatus(names[i], values[i], colors[i]));
        }
        return statuses;
    }

    /**
     * The status of the given value, or null.
     */
    public static EnquiryStatus find(ArrayList<EnquiryStatus> statuses, String value) {
        for (EnquiryStatus status : statuses) {
            // Calls equals on the stored value with the argument, so a null argument matches
            // nothing and yields null; if two entries share a value, the first in list order wins.
            if (status.value.equals(value)) {
                return status;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same name as getName.
     */
    public String getItemName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getColorCode() {
        return colorCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(colorCode);
        // A parceled status keeps its isSelected flag as one byte, 1 for true and 0 for false,
        // while the list built by getStatuses always starts unselected.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EnquiryStatus> CREATOR = new Creator<EnquiryStatus>() {
        @Override
        public EnquiryStatus createFromParcel(Parcel in) {
            return new EnquiryStatus(in);
        }

        @Override
        public EnquiryStatus[] newArray(int size) {
            return new EnquiryStatus[size];
        }
    };
}
