/*
 * Click handler that forwards a tap on its bound view to the activity's add-topic action; the
 * debouncing base class drops taps that arrive in quick succession, so doClick runs once per
 * burst.
 */
package app.attendance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity_ViewBinding;

public class AttendanceAddTopicClickListener extends DebouncingOnClickListener {
  public final AttendanceActivity activity;

  public final AttendanceActivity_ViewBinding binding;

  public AttendanceAddTopicClickListener(AttendanceActivity_ViewBinding binding,
      AttendanceActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAddTopicClicked();
  }
}
