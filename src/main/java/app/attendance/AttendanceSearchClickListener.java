/*
 * Sends a tap on the bound search view to the activity's onSearchClicked handler; the debouncing
 * base class drops taps that follow too closely, so one gesture triggers it once.
 */
package app.attendance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity_ViewBinding;

public class AttendanceSearchClickListener extends DebouncingOnClickListener {
  public final AttendanceActivity activity;

  public final AttendanceActivity_ViewBinding binding;

  public AttendanceSearchClickListener(AttendanceActivity_ViewBinding binding,
      AttendanceActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSearchClicked();
  }
}
