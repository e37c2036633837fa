/*
 * Contract for attendance screen presenters that turn lists of attendance items into JSON arrays,
 * holding either every student or only those whose presence changed.
 */
package app.attendance.viewmark;

import co.valmera.app.data.model.attendance.AttendanceItem;

import app.base.MvpPresenter;

import com.google.gson.JsonArray;

import java.util.ArrayList;

/**
 * Presenter contract for building the attendance payloads
 */

public interface AttendancePresenter <V extends AttendanceView> extends MvpPresenter<V> {

    JsonArray buildChangedPayload(ArrayList<AttendanceItem> oldAttendanceList, ArrayList<AttendanceItem> attendanceList);

    JsonArray buildAttendancePayload(ArrayList<AttendanceItem> studentList);

}
