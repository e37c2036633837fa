/*
 * Forwards taps on the unpaid screen's filter control to the fragment's onFilterClicked. It
 * extends ButterKnife's debouncing listener, so a quick repeat tap is dropped.
 */
package app.fee.unpaid.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment_ViewBinding;

public class FilterClickListener extends DebouncingOnClickListener {
  /**
   * The binding is stored with the fragment but doClick never reads it; only the fragment is
   * called.
   */
  public final UnpaidFragment_ViewBinding binding;
  public final UnpaidFragment fragment;

  public FilterClickListener(UnpaidFragment_ViewBinding binding, UnpaidFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onFilterClicked();
  }
}
