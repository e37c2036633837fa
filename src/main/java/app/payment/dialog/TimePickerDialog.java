/*
 * Dialog fragment that wraps the platform time picker. setTime stores the starting hour, minute
 * and 12- or 24-hour mode in fields, onCreateDialog builds the picker from them, and the time the
 * user confirms goes to the TimePickedListener.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.payment.picker.TimePickedListener;

/**
 * Asks for a time of day, opening on the time that setTime gives, and hands the picked one to its
 * listener.
 */
public class TimePickerDialog extends DialogFragment {

    public static final String TAG = TimePickerDialog.class.getSimpleName();

    /**
     * These are held only in fields, not in arguments; without a setTime call the picker opens at
     * hour 0, minute 0, in 12-hour mode.
     */
    private int hour;
    private int minute;
    private boolean is24HourView;
    private TimePickedListener listener;

    public void setTime(int hour, int minute, boolean is24HourView) {
        this.hour = hour;
        this.minute = minute;
        this.is24HourView = is24HourView;
    }

    public void setListener(TimePickedListener listener) {
        this.listener = listener;
    }

    public void showPicker(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The name is fully qualified because this class shares the platform dialog's simple name.
        return new android.app.TimePickerDialog(requireContext(),
                (view, hourOfDay, minuteOfHour) -> listener.onTimePicked(hourOfDay, minuteOfHour), hour, minute, is24HourView);
    }
}
