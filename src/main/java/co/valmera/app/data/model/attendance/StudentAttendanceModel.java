/*
 * Maps the month's attendance reply: data wraps an object whose attendance array becomes the list
 * of classes. Either level is null when the reply lacks it.
 */
package co.valmera.app.data.model.attendance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A student's classes of one month in a batch, as GET students/attendance/batches/{batchCode}
 * returns them.
 */
public class StudentAttendanceModel {

    @SerializedName("data")
    private AttendanceData attendanceData;

    public AttendanceData getAttendanceData() {
        return attendanceData;
    }

    public static class AttendanceData {

        @SerializedName("attendance")
        private ArrayList<StudentAttendance> studentAttendances;

        public ArrayList<StudentAttendance> getStudentAttendances() {
            return studentAttendances;
        }
    }
}
