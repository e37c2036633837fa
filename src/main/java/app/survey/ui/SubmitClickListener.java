/*
 * Debounced handler for the submit button: it passes null to the fragment's question listener, so
 * the presenter gathers the answers from its content fragment instead.
 */
package app.survey.ui;

import android.view.View;

public class SubmitClickListener extends DebouncedClickListener {

    public final SubmitFragment submitFragment;

    public SubmitClickListener(SubmitFragment submitFragment) {
        this.submitFragment = submitFragment;
    }

    @Override
    public void onSingleClick(View view) {
        submitFragment.questionListener.onQuestionSelected(null);
    }
}
