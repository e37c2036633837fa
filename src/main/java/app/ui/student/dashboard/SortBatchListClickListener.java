/*
 * Sends a tap on the dashboard's batch-list sort control to the fragment's onSortBatchListClicked.
 * Repeat taps that land before the debouncing base class re-enables clicks never reach doClick.
 */
package app.ui.student.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class SortBatchListClickListener extends DebouncingOnClickListener {
  public final co.valmera.app.ui.student.dashboard.StudentDashboardFragment_ViewBinding viewBinding;

  public final co.valmera.app.ui.student.dashboard.StudentDashboardFragment fragment;

  public SortBatchListClickListener(
      co.valmera.app.ui.student.dashboard.StudentDashboardFragment_ViewBinding viewBinding,
      co.valmera.app.ui.student.dashboard.StudentDashboardFragment fragment) {
    this.viewBinding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSortBatchListClicked();
  }
}
