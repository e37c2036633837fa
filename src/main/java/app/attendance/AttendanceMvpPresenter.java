/*
 * Contract the attendance screen calls into: loading marked dates and a day's history, marking or
 * updating attendance and topics for a batch and date, and checking the selected tab.
 */
package app.attendance;

import app.base.MvpPresenter;

import com.google.gson.JsonArray;

public interface AttendanceMvpPresenter<V extends AttendanceMvpView> extends MvpPresenter<V> {
    /**
     * Needs only the batch code, while loadAttendanceHistory also takes a date.
     */
    void loadMarkedDates(String batchCode);

    void markAttendance(String batchCode, String attendanceDate, JsonArray attendanceList, boolean sendSMS);

    void loadAttendanceHistory(String batchCode, String attendanceDate);

    boolean isTabSelected(int i);

    void updateAttendance(String batchCode, String attendanceDate, JsonArray attendanceList, boolean sendSMS);

    void markTopic(String batchCode, String topicDate, String topicName);

    void updateTopic(String batchCode, String topicDate, String topicName);
}
