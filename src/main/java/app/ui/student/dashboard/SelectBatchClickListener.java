/*
 * Routes a tap on the dashboard's batch selector to the fragment's onSelectBatchClicked. The
 * debouncing base class drops clicks that arrive before it re-enables, so doClick runs once per
 * burst of taps.
 */
package app.ui.student.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class SelectBatchClickListener extends DebouncingOnClickListener {
  public final co.valmera.app.ui.student.dashboard.StudentDashboardFragment_ViewBinding viewBinding;

  public final co.valmera.app.ui.student.dashboard.StudentDashboardFragment fragment;

  public SelectBatchClickListener(
      co.valmera.app.ui.student.dashboard.StudentDashboardFragment_ViewBinding viewBinding,
      co.valmera.app.ui.student.dashboard.StudentDashboardFragment fragment) {
    this.viewBinding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSelectBatchClicked();
  }
}
