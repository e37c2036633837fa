/*
 * Sends clicks on a payments list row's root view into that row holder's onRootViewClicked. The
 * debouncing base class ignores further clicks until it re-enables itself on the main thread, so a
 * double tap fires once.
 */
package feemanagement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.UnpaidUpcomingAdapter;
import co.valmera.app.ui.tutor.feemanagement.UnpaidUpcomingAdapter$ViewHolder_ViewBinding;

public class UnpaidUpcomingAdapter_ViewHolderRootListener extends DebouncingOnClickListener {
  public final UnpaidUpcomingAdapter$ViewHolder_ViewBinding binding;

  public final UnpaidUpcomingAdapter.ViewHolder holder;

  public UnpaidUpcomingAdapter_ViewHolderRootListener(UnpaidUpcomingAdapter$ViewHolder_ViewBinding binding,
      UnpaidUpcomingAdapter.ViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onRootViewClicked();
  }
}
