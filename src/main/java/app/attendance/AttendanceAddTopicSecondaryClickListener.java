/*
 * Second click handler for the add-topic action: a tap on another bound view ends in the same
 * onAddTopicClicked call as the primary listener, and the debouncing base class filters out repeat
 * taps.
 */
package app.attendance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity_ViewBinding;

public class AttendanceAddTopicSecondaryClickListener extends DebouncingOnClickListener {
  public final AttendanceActivity activity;

  public final AttendanceActivity_ViewBinding binding;

  public AttendanceAddTopicSecondaryClickListener(AttendanceActivity_ViewBinding binding,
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
