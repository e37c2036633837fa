/*
 * Holds one weekly slot, built by Gson from the backend or by the constructor; it has no setters,
 * so it never changes afterwards.
 */
package co.valmera.app.data.model.batch.overview;

/**
 * A weekly class of a batch: its day (the AppConstants.WeekDay ordinal) and its start and end times
 * ("HH:mm:ss").
 */
public class Timing {

    private int day;
    private String start;
    private String end;

    public Timing(int day, String start, String end) {
        this.day = day;
        this.start = start;
        this.end = end;
    }

    public int getDay() {
        return day;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
