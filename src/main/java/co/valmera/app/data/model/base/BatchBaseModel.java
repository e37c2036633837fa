/*
 * Carries a batch between screens. Gson fills it from replies, setters let a screen build or edit
 * one, and Parcelable moves it through intents and bundles. The selected flag is screen-only
 * state: Gson skips it, the parcel carries it, and a copy starts without it.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A batch as the batch screens pass it on: its code, name, course and subject, start date
 * (createdDate, in the date_format_Z_gmt form) and picture.
 */
public class BatchBaseModel implements Parcelable {

    /**
     * batchId and imageUrl have no setters, so they come only from a reply, a parcel or a copy.
     */
    private int batchId;
    private String batchCode;
    private String name;
    private int courseId;
    private String courseName;
    private int subjectId;
    private String subjectName;
    private String createdDate;
    private String imageUrl;
    /**
     * With Gson's default settings, transient fields are neither read nor written. A batch parsed
     * from a reply therefore starts unselected, and the flag is never sent.
     */
    private transient boolean selected;

    /**
     * Empty constructor for building a batch through the setters.
     */
    public BatchBaseModel() {
    }

    /**
     * Copies every field except selected, so the copy starts unselected (false) even when the
     * source is ticked.
     */
    public BatchBaseModel(BatchBaseModel batch) {
        this.batchId = batch.batchId;
        this.batchCode = batch.batchCode;
        this.name = batch.name;
        this.courseId = batch.courseId;
        this.courseName = batch.courseName;
        this.subjectId = batch.subjectId;
        this.subjectName = batch.subjectName;
        this.createdDate = batch.createdDate;
        this.imageUrl = batch.imageUrl;
    }

    /**
     * Reads the ten values in the order writeToParcel writes them. selected comes last as one
     * byte, and any non-zero byte means true.
     */
    protected BatchBaseModel(Parcel in) {
        batchId = in.readInt();
        batchCode = in.readString();
        name = in.readString();
        courseId = in.readInt();
        courseName = in.readString();
        subjectId = in.readInt();
        subjectName = in.readString();
        createdDate = in.readString();
        imageUrl = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batchId);
        dest.writeString(batchCode);
        dest.writeString(name);
        dest.writeInt(courseId);
        dest.writeString(courseName);
        dest.writeInt(subjectId);
        dest.writeString(subjectName);
        dest.writeString(createdDate);
        dest.writeString(imageUrl);
        // The boolean goes as one byte, 1 for selected and 0 otherwise, and it must stay the last
        // write to match the reader.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BatchBaseModel> CREATOR = new Creator<BatchBaseModel>() {
        @Override
        public BatchBaseModel createFromParcel(Parcel in) {
            return new BatchBaseModel(in);
        }

        @Override
        public BatchBaseModel[] newArray(int size) {
            return new BatchBaseModel[size];
        }
    };

    public int getBatchId() {
        return batchId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Whether the batch is ticked in a list to pick batches from (an event's batches).
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
