/*
 * Holds a test question, its marks and its options as NameId objects, plus the student's answer
 * and review mark, which are the only parts with setters. It is Parcelable so a question travels
 * with its answer between components. The options go through NameId.CREATOR, so NameId must stay
 * Parcelable. The only constructor reads from a Parcel.
 */
package co.valmera.app.data.model.cms.test;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

/**
 * A question of a test with its options (an option's name is its text); the student's answer
 * (the chosen option's id, -1 none) and whether they marked it for review go with it.
 */
public class Question implements Parcelable {

    private int id;
    private String text;
    private int marks;
    /**
     * Starts as an empty list, not null. The Parcel constructor replaces it with the list read
     * from the parcel.
     */
    private ArrayList<NameId> options = new ArrayList<>();
    /**
     * -1 means no option is chosen. Compare this value against an option's getId, not against its
     * index in options.
     */
    private int answer = -1;
    private boolean reviewed;

    protected Question(Parcel in) {
        id = in.readInt();
        text = in.readString();
        marks = in.readInt();
        options = in.createTypedArrayList(NameId.CREATOR);
        answer = in.readInt();
        // A boolean travels as one byte. writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        reviewed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeInt(marks);
        dest.writeTypedList(options);
        dest.writeInt(answer);
        dest.writeByte((byte) (reviewed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getMarks() {
        return marks;
    }

    public ArrayList<NameId> getOptions() {
        return options;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }
}
