package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.ui.base.Selectable;

/**
 * A student, e.g. one of a parent's children or a student of a batch (studentId, mobile, picture);
 * selectable in the student pickers by their student id.
 */
public class StudentBaseModel implements Parcelable, Selectable {

    private int id;
    private String name;
    private int studentId;
    private String mobile;
    private String imageUrl;
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public StudentBaseModel() {
    }

    protected StudentBaseModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        studentId = in.readInt();
        mobile = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(studentId);
        dest.writeString(mobile);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StudentBaseModel> CREATOR = new Creator<StudentBaseModel>() {
        @Override
        public StudentBaseModel createFromParcel(Parcel in) {
            return new StudentBaseModel(in);
        }

        @Override
        public StudentBaseModel[] newArray(int size) {
            return new StudentBaseModel[size];
        }
    };

    public int getStudentId() {
        return studentId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemId() {
        return String.valueOf(studentId);
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }
}
