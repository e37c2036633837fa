/*
 * Sends clicks on the view it is bound to into EnquiriesActivity.onCaretakerCardClicked.
 * ButterKnife's debouncing base class ignores further clicks until it re-enables itself on the
 * main thread, so a quick double tap runs doClick only once.
 */
package app.tutor.enquiry.list.helpers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity_ViewBinding;

public class EnquiriesActivity_CaretakerCardListener extends DebouncingOnClickListener {
  public final EnquiriesActivity_ViewBinding binding;

  public final EnquiriesActivity activity;

  public EnquiriesActivity_CaretakerCardListener(EnquiriesActivity_ViewBinding binding,
      EnquiriesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCaretakerCardClicked();
  }
}
