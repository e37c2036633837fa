/*
 * hourOfDay runs from 0 to 23, whichever display mode the picker used.
 */
package app.payment.picker;

/**
 * The time a user picked.
 */
public interface TimePickedListener {

    void onTimePicked(int hourOfDay, int minute);
}
