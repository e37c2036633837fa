/*
 * Forwards a tap on the SMS control to the enquiry details screen so it can start messaging the
 * enquirer.
 */
package app.enquiry.details.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity_ViewBinding;

public class SmsEnquiryClickListener extends DebouncingOnClickListener {
  public final EnquiryDetailsActivity_ViewBinding binding;
  public final EnquiryDetailsActivity activity;

  public SmsEnquiryClickListener(EnquiryDetailsActivity_ViewBinding binding, EnquiryDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Called after the debouncing base class accepts the tap; no phone number or enquiry is passed
   * from here.
   */
  @Override
  public void doClick(View p0) {
    activity.onSmsEnquiryClicked();
  }
}
