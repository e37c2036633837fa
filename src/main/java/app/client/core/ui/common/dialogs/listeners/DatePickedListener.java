package app.client.core.ui.common.dialogs.listeners;

/**
 * Hears the date a date picker gives; month counts from 0, as Calendar does.
 */
public interface DatePickedListener {
    void onDateSet(int year, int month, int dayOfMonth);
}
