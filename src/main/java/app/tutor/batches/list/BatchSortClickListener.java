/*
 * Debounced click listener for the batches screen's sort control. Clicks that pass the debounce in
 * DebouncingOnClickListener call onSortBatchListClicked on the fragment.
 */
package app.tutor.batches.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment_ViewBinding;

public class BatchSortClickListener extends DebouncingOnClickListener {

    public final BatchesFragment_ViewBinding binding;

    public final BatchesFragment fragment;

    public BatchSortClickListener(BatchesFragment_ViewBinding binding, BatchesFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment is fixed at construction, so the sort request always goes to the fragment
        // this listener was built for.
        this.fragment.onSortBatchListClicked();
    }
}
