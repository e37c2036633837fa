/*
 * Routes a tap on one enquiry-activity row to that row's view holder, which handles updating the
 * follow-up status.
 */
package app.enquiry.details.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.details.EnquiryActivitiesAdapter;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryActivitiesAdapter$EnquiryActivitiesViewHolder_ViewBinding;

public class ActivitiesViewHolderClickListener extends DebouncingOnClickListener {
  public final EnquiryActivitiesAdapter$EnquiryActivitiesViewHolder_ViewBinding binding;
  public final EnquiryActivitiesAdapter.EnquiryActivitiesViewHolder holder;

  public ActivitiesViewHolderClickListener(EnquiryActivitiesAdapter$EnquiryActivitiesViewHolder_ViewBinding binding, EnquiryActivitiesAdapter.EnquiryActivitiesViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Called by the ButterKnife base class only after its debounce check, so quick repeat taps are
   * dropped before onFollowupStatusUpdateClicked runs.
   */
  @Override
  public void doClick(View p0) {
    holder.onFollowupStatusUpdateClicked();
  }
}
