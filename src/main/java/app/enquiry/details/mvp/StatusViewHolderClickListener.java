/*
 * Routes a tap on one row of the status list to that row's view holder, which handles selecting
 * that status.
 */
package app.enquiry.details.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryStatusAdapter;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryStatusAdapter$EnquiryStatusViewHolder_ViewBinding;

public class StatusViewHolderClickListener extends DebouncingOnClickListener {
  public final EnquiryStatusAdapter$EnquiryStatusViewHolder_ViewBinding binding;
  public final EnquiryStatusAdapter.EnquiryStatusViewHolder holder;

  public StatusViewHolderClickListener(EnquiryStatusAdapter$EnquiryStatusViewHolder_ViewBinding binding, EnquiryStatusAdapter.EnquiryStatusViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * The debouncing base class filters quick repeat taps before onStatusSelected runs on the
   * holder; the tapped view is not used.
   */
  @Override
  public void doClick(View p0) {
    holder.onStatusSelected();
  }
}
