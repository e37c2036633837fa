/*
 * Finishes the date-then-time flow. The picked hour and minute are checked by the presenter, and
 * only a time not in the past is written into the shared enquiry calendar and shown, formatted, in
 * the fragment's date text.
 */
package enquiry.enterdetails.listeners;

import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import app.deeplink2.DateUtils;
import app.payment.picker.TimePickedListener;

import java.util.Calendar;

public class TimePickListener implements TimePickedListener {
    public final EnquiryDetailsFragment fragment;

    public TimePickListener(EnquiryDetailsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onTimePicked(int hourOfDay, int minute) {
        // The check runs before the calendar is changed, passing the calendar that already holds
        // the picked date together with the new hour and minute.
        if(fragment.presenter.isTimeInPast(EnquiryDetailsFragment.getEnquiryCalendar(fragment), hourOfDay, minute)){
            fragment.showError("Enquiry time should be after current time !!");
            // ask for the time again
            EnquiryDetailsFragment.showTimePicker(fragment);
            // Returning here keeps the calendar's earlier hour and minute while the time picker is
            // shown again.
            return;
        }
        EnquiryDetailsFragment.getEnquiryCalendar(fragment).set(Calendar.HOUR_OF_DAY, hourOfDay);
        EnquiryDetailsFragment.getEnquiryCalendar(fragment).set(Calendar.MINUTE, minute);
        // The pattern places the 12-hour time with its AM/PM marker before the month, day and
        // year.
        fragment.tv_select_date.setText(DateUtils.formatDate(EnquiryDetailsFragment.getEnquiryCalendar(fragment).getTime(),"hh:mm aa MMM dd, yyyy"));
    }
}
