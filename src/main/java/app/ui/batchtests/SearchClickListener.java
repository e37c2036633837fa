/*
 * Debounced click handler that forwards each accepted tap on the search control to the fragment's
 * onSearchClicked; repeat taps are screened out by the base class.
 */
package app.ui.batchtests;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsFragment_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {
    public final BatchDetailsTestsFragment fragment;
    public final BatchDetailsTestsFragment_ViewBinding viewBinding;

    public SearchClickListener(BatchDetailsTestsFragment_ViewBinding viewBinding,
                               BatchDetailsTestsFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    /**
     * The binding reference is held but not needed to route the click.
     */
    @Override
    public void doClick(View v) {
        fragment.onSearchClicked();
    }
}
