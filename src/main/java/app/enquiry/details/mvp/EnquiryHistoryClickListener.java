/*
 * Forwards a tap on the history control to the enquiry details screen's history handler.
 */
package app.enquiry.details.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity_ViewBinding;

public class EnquiryHistoryClickListener extends DebouncingOnClickListener {
  public final EnquiryDetailsActivity_ViewBinding binding;
  public final EnquiryDetailsActivity activity;

  public EnquiryHistoryClickListener(EnquiryDetailsActivity_ViewBinding binding, EnquiryDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Invoked only for taps the debouncing base class lets through; neither the tapped view nor the
   * stored binding affects what happens.
   */
  @Override
  public void doClick(View p0) {
    activity.onEnquiryHistoryClicked();
  }
}
