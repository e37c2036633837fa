/*
 * One resale permission, read by Gson with "name" going to label and "isAllowed" to status. It is
 * Parcelable so instances can be put in a Bundle or Intent: writeToParcel and the Parcel
 * constructor must handle the fields in the same order, label, description, status. CREATOR is the
 * public static field Android uses to rebuild instances and arrays from a Parcel.
 */
package co.valmera.app.data.model.videostore.overview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What a course's creator lets its resellers do: the permission's label and description, and its
 * status (1 allowed, 0 not, -1 not shown).
 */
public class ResellPermissionModel implements Parcelable {

    @SerializedName("name")
    private String label;
    private String description;
    @SerializedName("isAllowed")
    private int status;

    /**
     * Reads in writeToParcel's order; a new field must go in the same place in both, or every
     * later field reads the wrong data.
     */
    protected ResellPermissionModel(Parcel in) {
        label = in.readString();
        description = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(description);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public static final Creator<ResellPermissionModel> CREATOR = new Creator<ResellPermissionModel>() {
        @Override
        public ResellPermissionModel createFromParcel(Parcel in) {
            return new ResellPermissionModel(in);
        }

        @Override
        public ResellPermissionModel[] newArray(int size) {
            return new ResellPermissionModel[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }
}
