package co.valmera.app.data.model.batch.overview;

/**
 * A weekly class of a batch: its day (0 Sunday to 6 Saturday) and its start and end times.
 */
public class Timing {

    private int day;
    private String start;
    private String end;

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
