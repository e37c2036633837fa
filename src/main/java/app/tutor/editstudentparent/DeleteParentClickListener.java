/*
 * Debounced click handler that sends a tap on the parent delete control straight to the activity's
 * deleteParent method.
 */
package app.tutor.editstudentparent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity_ViewBinding;

public class DeleteParentClickListener extends DebouncingOnClickListener {
  public final EditStudentParentActivity_ViewBinding binding;

  public final EditStudentParentActivity activity;

  public DeleteParentClickListener(EditStudentParentActivity_ViewBinding binding,
      EditStudentParentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not consulted; every tap that gets past the base class's debounce ends
    // in this one call.
    activity.deleteParent();
  }
}
