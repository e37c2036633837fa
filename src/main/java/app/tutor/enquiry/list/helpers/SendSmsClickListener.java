/*
 * Debounced click handler that hands a tap on the bound view to the activity's SMS sending for
 * enquiries.
 */
package app.tutor.enquiry.list.helpers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity_ViewBinding;

public class SendSmsClickListener extends DebouncingOnClickListener {

    public final EnquiriesActivity_ViewBinding binding;
    public final EnquiriesActivity activity;

    public SendSmsClickListener(EnquiriesActivity_ViewBinding binding, EnquiriesActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Only taps let through by the debounce reach the activity.
     */
    @Override
    public void doClick(View view) {
        activity.sendSMSToEnquiries();
    }
}
