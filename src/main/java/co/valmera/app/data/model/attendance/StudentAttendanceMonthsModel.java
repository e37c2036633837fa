/*
 * Maps the student's months reply: data holds the months array and two counts.
 */
package co.valmera.app.data.model.attendance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The months ("yyyy-MM") a student has classes in a batch, with the classes they attended of all.
 */
public class StudentAttendanceMonthsModel {

    @SerializedName("data")
    private StudentAttendanceMonths studentAttendanceMonths;

    public StudentAttendanceMonths getStudentAttendanceMonths() {
        return studentAttendanceMonths;
    }

    public static class StudentAttendanceMonths {

        @SerializedName("months")
        private ArrayList<String> attendanceMonths;
        /**
         * Both counts are plain ints, so a count missing from the reply reads as 0 rather than
         * null.
         */
        private int classesAttended;
        private int totalClasses;

        public ArrayList<String> getAttendanceMonths() {
            return attendanceMonths;
        }

        public int getClassesAttended() {
            return classesAttended;
        }

        public int getTotalClasses() {
            return totalClasses;
        }
    }
}
