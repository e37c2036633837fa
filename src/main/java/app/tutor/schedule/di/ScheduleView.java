/*
 * Callbacks a presenter uses to drive a scheduling view: progress, date and time pickers, timing
 * inputs and an empty state.
 */
package app.tutor.schedule.di;

import app.base.MvpView;

public interface ScheduleView extends MvpView {

    void hideProgress();

    void showDatePicker();

    void showTimePicker();

    void setTimingsEnabled(boolean isStartTime, boolean is24HourView);

    void showEmptyState();

}
