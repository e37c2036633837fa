package app.tutor.batchtiming;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingFragment_ViewBinding;

/**
 * Click adapter that forwards any click on its bound view to the fragment's done handler; the view
 * argument is ignored.
 */
public class BatchTimingDoneClickListener extends b_2 {
  private final BatchTimingFragment_ViewBinding binding;
  private final BatchTimingFragment fragment;

  public BatchTimingDoneClickListener(BatchTimingFragment_ViewBinding binding,
      BatchTimingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onDoneClicked();
  }
}
