/*
 * Click listener built on ButterKnife's debouncing base: a press on its view runs the activity's
 * deleteParent, and the base class filters quick repeated presses before they reach doClick.
 */
package app.tutor.editstudentparent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity_ViewBinding;

public class DeleteParentOnClickListener extends DebouncingOnClickListener {
  public final EditStudentParentActivity_ViewBinding binding;

  public final EditStudentParentActivity activity;

  public DeleteParentOnClickListener(EditStudentParentActivity_ViewBinding binding,
      EditStudentParentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs on the main thread like any view click, so deleteParent may update the UI directly.
    activity.deleteParent();
  }
}
