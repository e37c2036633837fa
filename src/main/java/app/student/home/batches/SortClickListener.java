package app.student.home.batches;

import android.view.View;

import c.a.b_2;

import co.valmera.app.ui.student.home.batcheslist.BatchesFragment;
import co.valmera.app.ui.student.home.batcheslist.BatchesFragment_ViewBinding;

/**
 * Click handler bound to the fragment's sort control; opens the sort options for the batch list.
 */
public class SortClickListener extends b_2 {

    public final BatchesFragment_ViewBinding binding;
    public final BatchesFragment fragment;

    public SortClickListener(BatchesFragment_ViewBinding binding, BatchesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onSortBatchListClicked();
    }
}
