/*
 * Hands a tap on the add-to-batch control to the enquiry details screen's batch handler.
 */
package app.enquiry.details.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity_ViewBinding;

public class AddToBatchClickListener extends DebouncingOnClickListener {
  public final EnquiryDetailsActivity_ViewBinding binding;
  public final EnquiryDetailsActivity activity;

  public AddToBatchClickListener(EnquiryDetailsActivity_ViewBinding binding, EnquiryDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Fires only after the debouncing base class accepts the tap; what adding to a batch involves is
   * decided entirely by the activity.
   */
  @Override
  public void doClick(View p0) {
    activity.onAddToBatchClicked();
  }
}
