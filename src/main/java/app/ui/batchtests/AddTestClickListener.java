/*
 * Debounced click handler that forwards each accepted click to the tests fragment's
 * onAddTestClicked, the same target used by the floating-button listener.
 */
package app.ui.batchtests;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment_ViewBinding;

public class AddTestClickListener extends DebouncingOnClickListener {
    public final BatchDetailsTestsFragment fragment;
    public final BatchDetailsTestsFragment_ViewBinding viewBinding;

    public AddTestClickListener(BatchDetailsTestsFragment_ViewBinding viewBinding,
                                BatchDetailsTestsFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    /**
     * Only the fragment is used here; the stored binding plays no part in the click.
     */
    @Override
    public void doClick(View v) {
        fragment.onAddTestClicked();
    }
}
