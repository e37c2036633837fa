package app.ui.student.dashboard;

import android.view.View;

import c.a.b_2;

/**
 * Forwards a click on the bound view to the fragment's sort batch list handler; the view is
 * ignored.
 */
public class SortBatchListClickListener extends b_2 {
  public final co.valmera.app.ui.student.dashboard.StudentDashboardFragment_ViewBinding viewBinding;

  public final co.valmera.app.ui.student.dashboard.StudentDashboardFragment fragment;

  public SortBatchListClickListener(
      co.valmera.app.ui.student.dashboard.StudentDashboardFragment_ViewBinding viewBinding,
      co.valmera.app.ui.student.dashboard.StudentDashboardFragment fragment) {
    this.viewBinding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onSortBatchListClicked();
  }
}
