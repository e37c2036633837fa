/*
 * Maps the reply for one date's attendance. data holds the student list under attendanceList, and
 * the topic and average rating under their own field names.
 */
package co.valmera.app.data.model.attendance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A batch's attendance on one date: each student present or not (all present on a date not
 * marked yet), the day's topic and the students' average rating of the class (null when none).
 */
public class GetAttendanceModel {

    @SerializedName("data")
    private AttendanceItemModel attendanceItemModel;

    public AttendanceItemModel getAttendanceItemModel() {
        return attendanceItemModel;
    }

    public static class AttendanceItemModel {

        @SerializedName("attendanceList")
        private ArrayList<AttendanceItem> attendanceItems;
        private String topicName;
        /**
         * Boxed Float rather than float, so an absent rating stays null instead of reading as 0.
         */
        private Float averageRating;

        public ArrayList<AttendanceItem> getAttendanceItems() {
            return attendanceItems;
        }

        public String getTopicName() {
            return topicName;
        }

        public Float getAverageRating() {
            return averageRating;
        }
    }
}
