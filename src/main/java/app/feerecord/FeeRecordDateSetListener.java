/*
 * Copies a picked date into the presenter's selected Calendar, then has the activity show it.
 * getSelectedDate must return a non-null Calendar by the time a date is picked.
 */
package app.feerecord;

import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;

import app.payment.datepicker.DatePickedListener;

public class FeeRecordDateSetListener implements DatePickedListener {
    public final FeeRecordActivity activity;

    public FeeRecordDateSetListener(FeeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(int year, int monthOfYear, int dayOfMonth) {
        // Calendar fields: 1 = YEAR, 2 = MONTH, 5 = DAY_OF_MONTH
        this.activity.presenter.getSelectedDate().set(1, year);
        // Calendar.MONTH counts from zero, so monthOfYear is stored unchanged and must already be
        // zero-based, with 11 meaning December.
        this.activity.presenter.getSelectedDate().set(2, monthOfYear);
        this.activity.presenter.getSelectedDate().set(5, dayOfMonth);
        FeeRecordActivity.showSelectedDate(this.activity);
    }
}
