/*
 * Sends clicks on the bound view into PaymentsActivity.onCaretakerCardClicked. The debouncing base
 * class ignores further clicks until it re-enables itself on the main thread, so rapid repeated
 * taps trigger one call.
 */
package feemanagement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity_ViewBinding;

public class PaymentsActivity_CaretakerCardListener extends DebouncingOnClickListener {
  public final PaymentsActivity_ViewBinding binding;

  public final PaymentsActivity activity;

  public PaymentsActivity_CaretakerCardListener(PaymentsActivity_ViewBinding binding,
      PaymentsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCaretakerCardClicked();
  }
}
