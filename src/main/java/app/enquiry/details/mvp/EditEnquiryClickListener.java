/*
 * Sends a tap on the edit control to the enquiry details screen's edit handler.
 */
package app.enquiry.details.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity_ViewBinding;

public class EditEnquiryClickListener extends DebouncingOnClickListener {
  public final EnquiryDetailsActivity_ViewBinding binding;
  public final EnquiryDetailsActivity activity;

  public EditEnquiryClickListener(EnquiryDetailsActivity_ViewBinding binding, EnquiryDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * After the debouncing base class accepts the tap, this calls the same onEditEnquiryClicked used
   * by EditEnquiryAltClickListener.
   */
  @Override
  public void doClick(View p0) {
    activity.onEditEnquiryClicked();
  }
}
