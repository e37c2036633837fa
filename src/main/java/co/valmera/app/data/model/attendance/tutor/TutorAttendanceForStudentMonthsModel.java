/*
 * Reads the month strings of one student's attendance from the reply's data array. The list is
 * null when the reply has no data.
 */
package co.valmera.app.data.model.attendance.tutor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The months ("yyyy-MM") one student of a tutor's batch has classes in.
 */
public class TutorAttendanceForStudentMonthsModel {

    @SerializedName("data")
    private ArrayList<String> studentAttendanceMonths;

    public ArrayList<String> getStudentAttendanceMonths() {
        return studentAttendanceMonths;
    }
}
