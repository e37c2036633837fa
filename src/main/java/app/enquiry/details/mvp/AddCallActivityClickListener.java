/*
 * Forwards a tap on the add-call control to the enquiry details screen, which starts adding a call
 * activity.
 */
package app.enquiry.details.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity_ViewBinding;

public class AddCallActivityClickListener extends DebouncingOnClickListener {
  public final EnquiryDetailsActivity_ViewBinding binding;
  public final EnquiryDetailsActivity activity;

  public AddCallActivityClickListener(EnquiryDetailsActivity_ViewBinding binding, EnquiryDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Reached only through the base class's debounce filter; the tapped view is ignored and the
   * screen's handler takes no arguments.
   */
  @Override
  public void doClick(View p0) {
    activity.addCallActivityClicked();
  }
}
