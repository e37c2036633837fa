package app.tutor.batches.list;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesFragment_ViewBinding;

/**
 * Forwards a click on the sort control to the fragment; the binding reference is stored but not
 * used.
 */
public class BatchSortClickListener extends b_2 {

    public final BatchesFragment_ViewBinding binding;

    public final BatchesFragment fragment;

    public BatchSortClickListener(BatchesFragment_ViewBinding binding, BatchesFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        this.fragment.onSortBatchListClicked();
    }
}
