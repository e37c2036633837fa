/*
 * Sends clicks on the bound view of an enquiry filter row into the row holder's
 * onSelectUnselectClicked. The debouncing base class ignores further clicks until it re-enables
 * itself on the main thread, so a double tap toggles once.
 */
package enquiry.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterAdapter;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding;

public class EnquiryFilterViewHolder_SelectListener extends DebouncingOnClickListener {
  public final EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding binding;

  public final EnquiryFilterAdapter.EnquiryFilterViewHolder holder;

  public EnquiryFilterViewHolder_SelectListener(
      EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding binding,
      EnquiryFilterAdapter.EnquiryFilterViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onSelectUnselectClicked();
  }
}
