/*
 * Carries a student's marks in a test from Gson into a Parcelable that can pass between screens,
 * with each section's marks as TestSections. The Parcel constructor reads id, name, marks and
 * sections in the same order writeToParcel writes them.
 */
package co.valmera.app.data.model.tests.stats;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.tests.TestSections;

import java.util.ArrayList;

/**
 * A student's marks in a test of their batch (null while not entered), with those of each
 * section.
 */
public class StudentMarks implements Parcelable {

    private int studentId;
    private String name;
    private Double marks;
    private ArrayList<TestSections> sections = new ArrayList<>();

    public StudentMarks() {
    }

    protected StudentMarks(Parcel in) {
        studentId = in.readInt();
        name = in.readString();
        // readValue keeps a null mark as null, so a student with nothing entered stays apart from
        // one who scored 0.
        marks = (Double) in.readValue(Double.class.getClassLoader());
        // Rebuilt through TestSections.CREATOR, so each section's own parcel order applies inside;
        // a null list written by writeTypedList reads back as null, not empty.
        sections = in.createTypedArrayList(TestSections.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(studentId);
        dest.writeString(name);
        dest.writeValue(marks);
        dest.writeTypedList(sections);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StudentMarks> CREATOR = new Creator<StudentMarks>() {
        @Override
        public StudentMarks createFromParcel(Parcel in) {
            return new StudentMarks(in);
        }

        @Override
        public StudentMarks[] newArray(int size) {
            return new StudentMarks[size];
        }
    };

    public int getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public Double getMarks() {
        return marks;
    }

    public void setMarks(Double marks) {
        this.marks = marks;
    }

    public ArrayList<TestSections> getSectionsList() {
        return sections;
    }

    /**
     * Replaces the list reference rather than its contents, so the caller's list is the one held
     * afterwards.
     */
    public void setSectionsList(ArrayList<TestSections> sections) {
        this.sections = sections;
    }
}
