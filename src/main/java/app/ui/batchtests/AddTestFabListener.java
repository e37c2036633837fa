/*
 * Debounced handler for the floating add-test button. It calls the same onAddTestClicked as
 * AddTestClickListener, so both controls start one add-test flow.
 */
package app.ui.batchtests;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment_ViewBinding;

public class AddTestFabListener extends DebouncingOnClickListener {
    public final BatchDetailsTestsFragment fragment;
    public final BatchDetailsTestsFragment_ViewBinding viewBinding;

    public AddTestFabListener(BatchDetailsTestsFragment_ViewBinding viewBinding,
                              BatchDetailsTestsFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    /**
     * Rapid repeat taps are filtered by the base class before they reach this call.
     */
    @Override
    public void doClick(View v) {
        fragment.onAddTestClicked();
    }
}
