package co.valmera.app.data.model.batch.list;

import android.os.Parcel;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

/**
 * A batch of the tutor's batch list: with its current students, how many there are, how many ask
 * to join, and what a co-owner may do in it.
 */
public class BatchList extends BatchBaseModel {

    private ArrayList<StudentBaseModel> students;
    private int currentStudentsCount;
    private Integer requestedStudentsCount;
    private BatchCoownerSettings batchCoownerSettings;

    protected BatchList(Parcel in) {
        super(in);
        students = in.createTypedArrayList(StudentBaseModel.CREATOR);
        currentStudentsCount = in.readInt();
        requestedStudentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        batchCoownerSettings = (BatchCoownerSettings) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(students);
        dest.writeInt(currentStudentsCount);
        dest.writeValue(requestedStudentsCount);
        dest.writeSerializable(batchCoownerSettings);
    }

    public static final Creator<BatchList> CREATOR = new Creator<BatchList>() {
        @Override
        public BatchList createFromParcel(Parcel in) {
            return new BatchList(in);
        }

        @Override
        public BatchList[] newArray(int size) {
            return new BatchList[size];
        }
    };

    public ArrayList<StudentBaseModel> getStudents() {
        return students;
    }

    public int getCurrentStudentsCount() {
        return currentStudentsCount;
    }

    public Integer getRequestedStudentsCount() {
        return requestedStudentsCount;
    }

    public BatchCoownerSettings getBatchCoownerSettings() {
        return batchCoownerSettings;
    }

    /**
     * Whether the batch is picked in a batch selection list; it is not sent or parcelled.
     */
    private transient boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
