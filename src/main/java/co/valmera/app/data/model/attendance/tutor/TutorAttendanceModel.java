/*
 * Reads one student's classes from the reply's data array as the same StudentAttendance type that
 * StudentAttendanceModel holds.
 */
package co.valmera.app.data.model.attendance.tutor;

import co.valmera.app.data.model.attendance.StudentAttendance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One student's classes of a month in a tutor's batch.
 */
public class TutorAttendanceModel {

    @SerializedName("data")
    private ArrayList<StudentAttendance> studentAttendances;

    public ArrayList<StudentAttendance> getStudentAttendances() {
        return studentAttendances;
    }
}
