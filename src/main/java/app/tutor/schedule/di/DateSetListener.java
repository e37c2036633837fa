/*
 * Copies a picked date into the presenter's batch start date, then refreshes the fragment's date
 * display.
 */
package app.tutor.schedule.di;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import app.payment.datepicker.DatePickedListener;

import java.util.Calendar;

public class DateSetListener implements DatePickedListener {
    public final BatchInfoFragment fragment;

    public DateSetListener(BatchInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDatePicked(int year, int month, int dayOfMonth) {
        // All three sets act on the same Calendar, which getBatchStartDate creates once.
        // Calendar.MONTH is zero-based, so month must arrive in that form.
        fragment.presenter.getBatchStartDate().set(Calendar.YEAR, year);
        fragment.presenter.getBatchStartDate().set(Calendar.MONTH, month);
        fragment.presenter.getBatchStartDate().set(Calendar.DATE, dayOfMonth);
        BatchInfoFragment.updateDateDisplay(fragment);
    }
}
