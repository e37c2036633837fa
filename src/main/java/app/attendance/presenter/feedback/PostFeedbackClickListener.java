/*
 * Sends a click on the feedback screen's submit control to the fragment's onSubmitClicked.
 * ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession, so a fast
 * double tap reaches the fragment once.
 */
package app.attendance.presenter.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.attendance.feedback.PostFeedbackFragment;
import co.valmera.app.ui.student.attendance.feedback.PostFeedbackFragment_ViewBinding;

public class PostFeedbackClickListener extends DebouncingOnClickListener {
  public final PostFeedbackFragment_ViewBinding binding;
  public final PostFeedbackFragment fragment;

  public PostFeedbackClickListener(PostFeedbackFragment_ViewBinding binding, PostFeedbackFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Called by the debouncing base class in place of onClick.
   */
  @Override
  public void doClick(View view) {
    fragment.onSubmitClicked();
  }
}
