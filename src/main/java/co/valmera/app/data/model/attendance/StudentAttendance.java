/*
 * Holds one class of a student's attendance and travels between screens as a Parcelable. Rating
 * and feedback are the only fields that can change after it is built.
 */
package co.valmera.app.data.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student's attendance in one class: its date, present (isPresent 1) or not, its topic and the
 * student's rating (0 until rated) and feedback of it.
 */
public class StudentAttendance implements Parcelable {

    private String attendanceDate;
    private int isPresent;
    private String topicName;
    private int rating;
    private String feedback;

    /**
     * Copies all five fields. Each is an int or an immutable string, so setting the copy's rating
     * or feedback leaves the source untouched.
     */
    public StudentAttendance(StudentAttendance attendance) {
        attendanceDate = attendance.attendanceDate;
        isPresent = attendance.isPresent;
        topicName = attendance.topicName;
        rating = attendance.rating;
        feedback = attendance.feedback;
    }

    /**
     * Reads in exactly the order writeToParcel writes: date, isPresent, topic, rating, feedback. A
     * new field must go in the same place in both methods, or every later value is read shifted.
     */
    protected StudentAttendance(Parcel in) {
        attendanceDate = in.readString();
        isPresent = in.readInt();
        topicName = in.readString();
        rating = in.readInt();
        feedback = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attendanceDate);
        dest.writeInt(isPresent);
        dest.writeString(topicName);
        dest.writeInt(rating);
        dest.writeString(feedback);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild the object from a parcel and to size
     * arrays of it.
     */
    public static final Creator<StudentAttendance> CREATOR = new Creator<StudentAttendance>() {
        @Override
        public StudentAttendance createFromParcel(Parcel in) {
            return new StudentAttendance(in);
        }

        @Override
        public StudentAttendance[] newArray(int size) {
            return new StudentAttendance[size];
        }
    };

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public int getIsPresent() {
        return isPresent;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
