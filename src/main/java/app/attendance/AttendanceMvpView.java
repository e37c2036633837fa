/*
 * Callbacks the attendance presenter drives on the screen: results of the history and dates loads,
 * their error states, confirmations after attendance or topics are marked or updated, and whether
 * an SMS was requested.
 */
package app.attendance;

import co.valmera.app.data.model.attendance.AttendanceItem;

import app.base.MvpView;

import java.util.ArrayList;

public interface AttendanceMvpView extends MvpView {
    void showAttendanceHistory(ArrayList<AttendanceItem> attendanceItem, String topicName, Float averageRating);

    void showHistoryError();

    void showMarkedDates(ArrayList<String> dates);

    void showDatesError();

    void showSmsSentStatus(boolean status);

    void showUpdatedSmsStatus(boolean status);

    void onAttendanceMarked();

    void onTopicSaved();

    void onTopicAdded();

    void onAttendanceUpdated();

    void onTopicUpdated();
}
