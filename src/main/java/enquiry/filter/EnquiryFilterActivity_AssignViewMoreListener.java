/*
 * Sends clicks on the bound view into EnquiryFilterActivity.onAssignViewMoreCLicked. The
 * ButterKnife debouncing base class ignores further clicks until it re-enables itself on the main
 * thread, so rapid repeated taps trigger one call.
 */
package enquiry.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity_ViewBinding;

public class EnquiryFilterActivity_AssignViewMoreListener extends DebouncingOnClickListener {
  public final EnquiryFilterActivity_ViewBinding binding;

  public final EnquiryFilterActivity activity;

  public EnquiryFilterActivity_AssignViewMoreListener(EnquiryFilterActivity_ViewBinding binding,
      EnquiryFilterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAssignViewMoreCLicked();
  }
}
