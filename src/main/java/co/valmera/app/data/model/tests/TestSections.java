/*
 * Carries a test section from the reply through Gson and between screens as a Parcelable. The
 * Parcel constructor reads id, name, maximum and scored marks in the order writeToParcel writes
 * them. The copy constructor takes id, name and maximum but leaves scoredMarks null, so a copy
 * never carries another student's score.
 */
package co.valmera.app.data.model.tests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A section of a test: its name and maximum marks (-1 while not entered) and, for one student, the
 * marks scored in it (null when none).
 */
public class TestSections implements Parcelable {

    private int id;
    private String sectionName;
    /**
     * Gson keeps -1 when the key is absent, because the public no-argument constructor runs first;
     * a check for an unset maximum compares with -1.
     */
    private int maxMarks = -1;
    /**
     * A boxed Double, so null stands for no marks, distinct from a real 0.0.
     */
    private Double scoredMarks;

    public TestSections() {
    }

    /**
     * The same section, with no marks scored.
     */
    public TestSections(TestSections section) {
        id = section.id;
        sectionName = section.sectionName;
        maxMarks = section.maxMarks;
    }

    protected TestSections(Parcel in) {
        id = in.readInt();
        sectionName = in.readString();
        maxMarks = in.readInt();
        // readValue and writeValue carry a type tag, so a null score survives the round trip,
        // which writeDouble could not do.
        scoredMarks = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(sectionName);
        dest.writeInt(maxMarks);
        dest.writeValue(scoredMarks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TestSections> CREATOR = new Creator<TestSections>() {
        @Override
        public TestSections createFromParcel(Parcel in) {
            return new TestSections(in);
        }

        @Override
        public TestSections[] newArray(int size) {
            return new TestSections[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(int maxMarks) {
        this.maxMarks = maxMarks;
    }

    public Double getScoredMarks() {
        return scoredMarks;
    }

    public void setScoredMarks(Double scoredMarks) {
        this.scoredMarks = scoredMarks;
    }
}
