/*
 * Click listener that calls the single-question fragment's onReviewClicked. The butterknife
 * debouncing base drops a click arriving while an earlier one is still pending, so a quick double
 * tap reaches the fragment once.
 */
package app.question.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.cms.question.SingleQuesFragment;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment_ViewBinding;

public class ReviewClickListener extends DebouncingOnClickListener {
    public final SingleQuesFragment_ViewBinding binding;
    public final SingleQuesFragment fragment;

    public ReviewClickListener(SingleQuesFragment_ViewBinding binding,
                                         SingleQuesFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onReviewClicked();
    }
}
