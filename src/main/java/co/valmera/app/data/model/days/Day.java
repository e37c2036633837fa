/*
 * Models one weekday entry of a timetable and offers static helpers for a whole week's list.
 * getDaysList builds one Day per AppConstants.WeekDay value, and getSelectedDaysCount counts the
 * checked ones. getHour and getMinute parse the times held in the start and end fields. dayNumber
 * is fixed at creation and getDayText uses it as an index into WeekDay.values(), while the
 * selection and times can change. All four fields travel through a Parcel in one fixed order.
 */
package co.valmera.app.data.model.days;

import android.os.Parcel;
import android.os.Parcelable;

import app.deeplink2.AppConstants;

import java.util.ArrayList;

/**
 * One weekday of a batch's timetable: its number (the AppConstants.WeekDay ordinal the backend
 * uses), whether the batch meets on it, and its start and end times ("HH:mm:ss").
 */
public class Day implements Parcelable {

    private final int dayNumber;
    private boolean selected;
    private String dayStartTime;
    private String dayEndTime;

    public Day(int dayNumber, boolean selected, String dayStartTime, String dayEndTime) {
        this.dayNumber = dayNumber;
        this.selected = selected;
        this.dayStartTime = dayStartTime;
        this.dayEndTime = dayEndTime;
    }

    protected Day(Parcel in) {
        dayNumber = in.readInt();
        // Reads selected back from a byte, where any nonzero value means true. This matches the 1
        // or 0 that writeToParcel writes.
        selected = in.readByte() != 0;
        dayStartTime = in.readString();
        dayEndTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dayNumber);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(dayStartTime);
        dest.writeString(dayEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Day> CREATOR = new Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel in) {
            return new Day(in);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };

    /**
     * The seven weekdays, each selected or not, from 09:00 to 10:00.
     */
    public static ArrayList<Day> getDaysList(boolean selected) {
        ArrayList<Day> days = new ArrayList<>();
        for (AppConstants.WeekDay weekDay : AppConstants.WeekDay.values()) {
            // Each Day's number is its WeekDay ordinal, so the list index equals dayNumber.
            // Reordering WeekDay would change the number stored for a day.
            days.add(new Day(weekDay.ordinal(), selected, "09:00:00", "10:00:00"));
        }
        return days;
    }

    /**
     * Counts entries whose selected flag is true. An empty list gives 0, and a null list throws
     * NullPointerException.
     */
    public static int getSelectedDaysCount(ArrayList<Day> days) {
        int count = 0;
        for (Day day : days) {
            if (day.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The hour of an "HH:mm:ss" time.
     */
    public static int getHour(String time) {
        // Splits on colons and parses the first part, so "09:30:00" gives 9. A time without a
        // colon parses the whole string, and a non-numeric part throws NumberFormatException.
        return Integer.parseInt(time.split(":")[0]);
    }

    public static int getMinute(String time) {
        // Parses the second part, so "09:30:00" gives 30. A time with no colon throws
        // ArrayIndexOutOfBoundsException.
        return Integer.parseInt(time.split(":")[1]);
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public String getDayText() {
        // Uses dayNumber as an index into WeekDay.values(), so it must lie between 0 and the
        // number of WeekDay values minus one; otherwise this throws
        // ArrayIndexOutOfBoundsException.
        return AppConstants.WeekDay.values()[dayNumber].getDayString();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDayStartTime() {
        return dayStartTime;
    }

    public void setDayStartTime(String dayStartTime) {
        this.dayStartTime = dayStartTime;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }
}
