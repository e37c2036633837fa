/*
 * Takes a picked date and writes its year, month and day into the fragment's shared enquiry
 * calendar. It then opens the time picker, so the same calendar receives an hour and minute next.
 */
package enquiry.enterdetails.listeners;

import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;

import app.payment.datepicker.DatePickedListener;

import java.util.Calendar;

public class DatePickListener implements DatePickedListener {
    public final EnquiryDetailsFragment fragment;

    public DatePickListener(EnquiryDetailsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onDatePicked(int year, int monthOfYear, int dayOfMonth) {
        // Calendar.MONTH is zero-based and monthOfYear is stored unchanged, so 0 stands for
        // January here.
        EnquiryDetailsFragment.getEnquiryCalendar(fragment).set(Calendar.YEAR,year);
        EnquiryDetailsFragment.getEnquiryCalendar(fragment).set(Calendar.MONTH,monthOfYear);
        EnquiryDetailsFragment.getEnquiryCalendar(fragment).set(Calendar.DAY_OF_MONTH,dayOfMonth);
        EnquiryDetailsFragment.showTimePicker(fragment);
    }
}
