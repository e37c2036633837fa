/*
 * Handles the add-topic dialog's buttons for the attendance screen: cancel resets the dialog
 * presenter, and add checks the name and saves it unless it equals the current topic.
 */
package app.attendance;

import android.text.TextUtils;

import co.valmera.app.ui.tutor.attendance.AttendanceActivity;

import app.payment.listeners.AddStudyMaterialListener;
import app.payment.dialog.SourcePresenter;

public class AttendanceTopicDialogListener implements AddStudyMaterialListener {
  public final AttendanceActivity activity;

  public final SourcePresenter presenter;

  public AttendanceTopicDialogListener(AttendanceActivity activity,
      SourcePresenter presenter) {
    this.activity = activity;
    this.presenter = presenter;
  }

  @Override
  public void onCancel(String topicName) {
    presenter.reset();
  }

  @Override
  public void onAdd(String topicName) {
    // An empty name only shows a message, and presenter.reset is skipped on this path.
    if (TextUtils.isEmpty(topicName)) {
      activity.showMessage("Empty topic name !!");
    } else {
      activity.hideKeyboard();
      // A name equal to the current topic is not saved again and only shows the message; a null
      // current topic always leads to saveTopic.
      if (AttendanceActivity.getTopicName(activity) != null && AttendanceActivity.getTopicName(activity).equals(topicName)
      ) {
        activity.showMessage("Topic updated");
      } else AttendanceActivity.saveTopic(activity,topicName);
      presenter.reset();
    }
  }
}
