package app.payment.picker;

/**
 * Hears the time a TimePickerDialog gives.
 */
public interface TimePickedListener {
    void onTimePicked(int hour, int minute);
}
