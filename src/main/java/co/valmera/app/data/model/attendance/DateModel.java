/*
 * Reads the marked dates from the reply's data array. markedDates stays null when the reply has no
 * data field.
 */
package co.valmera.app.data.model.attendance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The dates ("yyyy-MM-dd") a batch's attendance is marked on, as GET
 * batches/{batchCode}/attendanceDates returns them.
 */
public class DateModel {

    @SerializedName("data")
    private ArrayList<String> markedDates;

    public ArrayList<String> getMarkedDates() {
        return markedDates;
    }
}
