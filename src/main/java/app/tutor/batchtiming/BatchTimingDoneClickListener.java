/*
 * Forwards a click on the batch timing screen's done control to the fragment's onDoneClicked.
 * ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
 * clicking.
 */
package app.tutor.batchtiming;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment_ViewBinding;

public class BatchTimingDoneClickListener extends DebouncingOnClickListener {
  private final BatchTimingFragment_ViewBinding binding;
  private final BatchTimingFragment fragment;

  public BatchTimingDoneClickListener(BatchTimingFragment_ViewBinding binding,
      BatchTimingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is ignored, and the fragment does all the handling.
    fragment.onDoneClicked();
  }
}
