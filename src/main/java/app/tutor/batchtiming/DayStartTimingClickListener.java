/*
 * Sends clicks on a day row's start-time control to that row's view holder, with
 * DebouncingOnClickListener suppressing rapid repeats.
 */
package app.tutor.batchtiming;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.createbatch.batchtiming.DaysAdapter;
import co.valmera.app.ui.tutor.createbatch.batchtiming.DaysAdapter$DaysViewHolder_ViewBinding;

public class DayStartTimingClickListener extends DebouncingOnClickListener {
  private final DaysAdapter$DaysViewHolder_ViewBinding binding;
  private final DaysAdapter.DaysViewHolder holder;

  public DayStartTimingClickListener(DaysAdapter$DaysViewHolder_ViewBinding binding, DaysAdapter.DaysViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // All handling lives in the holder's onStartTimingClicked, and the clicked view argument is
    // not used.
    holder.onStartTimingClicked();
  }
}
