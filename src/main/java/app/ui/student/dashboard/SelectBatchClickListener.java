package app.ui.student.dashboard;

import android.view.View;

import c.a.b_2;

/**
 * Forwards a click on the bound view to the fragment's select batch handler; the view is ignored.
 */
public class SelectBatchClickListener extends b_2 {
  public final co.valmera.app.ui.student.dashboard.StudentDashboardFragment_ViewBinding viewBinding;

  public final co.valmera.app.ui.student.dashboard.StudentDashboardFragment fragment;

  public SelectBatchClickListener(
      co.valmera.app.ui.student.dashboard.StudentDashboardFragment_ViewBinding viewBinding,
      co.valmera.app.ui.student.dashboard.StudentDashboardFragment fragment) {
    this.viewBinding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onSelectBatchClicked();
  }
}
