/*
 * Routes a tap on the bound view to the activity's onMarkUpdateClicked handler; the debouncing
 * base class swallows rapid repeat taps, so one gesture does not run the handler twice.
 */
package app.attendance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity_ViewBinding;

public class AttendanceMarkUpdateClickListener extends DebouncingOnClickListener {
  public final AttendanceActivity activity;

  public final AttendanceActivity_ViewBinding binding;

  public AttendanceMarkUpdateClickListener(AttendanceActivity_ViewBinding binding,
      AttendanceActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMarkUpdateClicked();
  }
}
