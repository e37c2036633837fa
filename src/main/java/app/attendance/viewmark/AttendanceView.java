package app.attendance.viewmark;

import app.base.MvpView;

/**
 * View contract for the attendance screen
 */
public interface AttendanceView extends MvpView {
}
