package app.tutor.editstudentparent;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity_ViewBinding;

/**
 * Click handler that routes a tap on the bound view to the activity's deleteParent.
 */
public class DeleteParentOnClickListener extends b_2 {
  public final EditStudentParentActivity_ViewBinding binding;

  public final EditStudentParentActivity activity;

  public DeleteParentOnClickListener(EditStudentParentActivity_ViewBinding binding,
      EditStudentParentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    // Same action as the other delete listeners; each is bound to a different view.
    activity.deleteParent();
  }
}
