/*
 * Click listener that calls the test instructions screen's onAttemptTestClicked. The debouncing
 * base drops a second click that arrives while the first is still pending, so one quick double tap
 * calls the handler once.
 */
package app.instructions.di;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity_ViewBinding;

public class InstructionsAttemptTestListener extends DebouncingOnClickListener {
    public final InstructionsActivity_ViewBinding binding;
    public final InstructionsActivity activity;

    public InstructionsAttemptTestListener(InstructionsActivity_ViewBinding binding,
                                         InstructionsActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onAttemptTestClicked();
    }
}
