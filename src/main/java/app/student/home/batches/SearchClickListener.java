/*
 * A debounced click listener that forwards a tap on the search control to
 * BatchesFragment.onSearchClicked.
 */
package app.student.home.batches;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment_ViewBinding;

/**
 * The binding and fragment are fixed at construction, so the listener stays tied to one fragment
 * instance.
 */
public class SearchClickListener extends DebouncingOnClickListener {

    public final BatchesFragment_ViewBinding binding;
    public final BatchesFragment fragment;

    public SearchClickListener(BatchesFragment_ViewBinding binding, BatchesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onSearchClicked();
    }
}
