/*
 * Sends a click on the batch details screen's back control to the activity's onBackPressed.
 * ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession, so a fast
 * double tap goes back only once.
 */
package app.batch.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity_ViewBinding;

public class BackClickListener extends DebouncingOnClickListener {
  public final StudentBatchDetailsActivity_ViewBinding binding;
  public final StudentBatchDetailsActivity activity;

  public BackClickListener(StudentBatchDetailsActivity_ViewBinding binding, StudentBatchDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Called by the debouncing base class in place of onClick.
   */
  @Override
  public void doClick(View view) {
    activity.onBackPressed();
  }
}
