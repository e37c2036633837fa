/*
 * Single-method callback; a picked 5 March arrives as (year, 2, 5).
 */
package app.payment.datepicker;

/**
 * The date a user picked; the month counts from 0, as in Calendar.
 */
public interface DatePickedListener {

    void onDatePicked(int year, int month, int dayOfMonth);
}
