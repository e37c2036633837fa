/*
 * Forwards check-state changes from a CompoundButton in an enquiry filter row to that row's view
 * holder, passing the button and its new state unchanged. Unlike the click listeners, it
 * implements the platform interface directly, so these changes are not debounced.
 */
package enquiry.filter;

import android.widget.CompoundButton;

import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterAdapter;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding;

public class EnquiryFilterViewHolder_CheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding binding;

  public final EnquiryFilterAdapter.EnquiryFilterViewHolder holder;

  public EnquiryFilterViewHolder_CheckedListener(
      EnquiryFilterAdapter$EnquiryFilterViewHolder_ViewBinding binding,
      EnquiryFilterAdapter.EnquiryFilterViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    holder.onCheckChangedFilter(buttonView, isChecked);
  }
}
