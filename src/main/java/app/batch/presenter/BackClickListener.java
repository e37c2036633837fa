package app.batch.presenter;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity_ViewBinding;

/**
 * Back control click handler that runs the activity's normal back handling.
 */
public class BackClickListener extends b_2 {
  public final StudentBatchDetailsActivity_ViewBinding binding;
  public final StudentBatchDetailsActivity activity;

  public BackClickListener(StudentBatchDetailsActivity_ViewBinding binding, StudentBatchDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onBackPressed();
  }
}
