/*
 * Sends clicks on the bound view into EnquiryFilterActivity.onViewMoreCLicked. The debouncing base
 * class ignores further clicks until it re-enables itself on the main thread, so repeated quick
 * taps produce a single call.
 */
package enquiry.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity_ViewBinding;

public class EnquiryFilterActivity_ViewMoreListener extends DebouncingOnClickListener {
  public final EnquiryFilterActivity_ViewBinding binding;

  public final EnquiryFilterActivity activity;

  public EnquiryFilterActivity_ViewMoreListener(EnquiryFilterActivity_ViewBinding binding,
      EnquiryFilterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewMoreCLicked();
  }
}
