/*
 * Defines the timetable presenter's operations: loading a day's events, deleting one by id,
 * fetching a test link, and date and time helpers.
 */
package app.tutor.timetable.ui;

import co.valmera.app.data.model.base.TestBaseModel;

import app.base.MvpPresenter;

public interface TimetableMvpPresenter<V extends TimetableView> extends MvpPresenter<V> {
    void loadTimetable(String selectedDate);

    void deleteEvent(int eventId);

    void loadTestLink(TestBaseModel testModel);

    /**
     * When isTimeBasedCheck is true, only the times of day are compared. When it is false, the
     * current date must first fall strictly between the start and end dates.
     */
    boolean isWithinTimeWindow(String currentDate, String startTime, String endTime, String startDate,
                               String endDate, String format, boolean isTimeBasedCheck);

    boolean isDateBefore(String dateToCheck, String referenceDate);

    String formatDate(String date);

    boolean isSameDate(String cucDate, String selectedDate);

}
