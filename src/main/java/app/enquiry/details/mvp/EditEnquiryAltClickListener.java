/*
 * Sends a tap on a second edit control to the same edit handler on the enquiry details screen.
 */
package app.enquiry.details.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity_ViewBinding;

public class EditEnquiryAltClickListener extends DebouncingOnClickListener {
  public final EnquiryDetailsActivity_ViewBinding binding;
  public final EnquiryDetailsActivity activity;

  public EditEnquiryAltClickListener(EnquiryDetailsActivity_ViewBinding binding, EnquiryDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Behaves exactly like EditEnquiryClickListener: both call onEditEnquiryClicked, so changing one
   * edit path alone means changing the activity or splitting the handler.
   */
  @Override
  public void doClick(View p0) {
    activity.onEditEnquiryClicked();
  }
}
