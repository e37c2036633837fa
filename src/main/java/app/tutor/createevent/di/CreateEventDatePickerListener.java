/*
 * Takes a picked date, writes its year, month and day into the screen's selected calendar, and
 * then tells the screen that the date changed. The calendar's hour and minute are left as they
 * were.
 */
package app.tutor.createevent.di;

import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;

import app.payment.datepicker.DatePickedListener;

import java.util.Calendar;

public class CreateEventDatePickerListener implements DatePickedListener {

    public final CreateEventActivity activity;

    public CreateEventDatePickerListener(CreateEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        CreateEventActivity.getSelectedCalendar(activity).set(Calendar.YEAR, year);
        // The month is stored as given, so it must follow Calendar's zero-based numbering, where
        // January is 0.
        CreateEventActivity.getSelectedCalendar(activity).set(Calendar.MONTH, month);
        CreateEventActivity.getSelectedCalendar(activity).set(Calendar.DAY_OF_MONTH, day);
        // This runs only after all three fields are set, so the screen sees the whole new date.
        CreateEventActivity.onDateChanged(activity);
    }

}
